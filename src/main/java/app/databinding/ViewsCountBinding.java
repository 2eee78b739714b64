/*
 * Binds a views counter layout that has no data variables. The tree is mapped once into a 5-slot
 * array, and the title and views texts at slots 1 and 2 go to TwoTextBinding2, whose constructor
 * takes the root view first and the binding component last. dirtyFlags, guarded by this object's
 * lock, is 1 after construction or invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ViewsCountBinding extends TwoTextBinding2 {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.title, 1);
    VIEW_INDEXES.put(R.id.views, 2);
    VIEW_INDEXES.put(R.id.eye, 3);
    VIEW_INDEXES.put(R.id.delimiter, 4);
  }
  
  public long dirtyFlags = -1L;
  
  public ViewsCountBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 5 slots: the root at 0, then title, views, eye and delimiter at 1 to 4; eye and delimiter
    // are mapped but not passed on.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private ViewsCountBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramView, (TextView)bindings[1], (TextView)bindings[2], paramDataBindingComponent);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Stores the binding on its root under the dataBinding key, which is separate from the plain
    // tag cleared just above.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
