/*
 * Binds a layout that has a FrameLayout root, a single Space and no data variables. The
 * constructor maps the tree once, passes the Space to SpacerBinding, registers on the root and
 * schedules a rebind. dirtyFlags alone tracks pending work: invalidateAll raises it to 1 and
 * executeBindings lowers it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class EmptySpaceBinding extends SpacerBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.space_empty, 1);
  }
  
  public long dirtyFlags = -1L;
  
  public EmptySpaceBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Size 2 covers slot 0 for the root and slot 1 for space_empty, the only id in VIEW_INDEXES.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private EmptySpaceBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (Space)bindings[1]);
    ((FrameLayout)bindings[0]).setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and keeps neither, so setting a variable changes nothing in the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
