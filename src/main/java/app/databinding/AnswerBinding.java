/*
 * Binds a three-view layout that has no data variables. The public constructor maps the root's
 * view tree once into an array, passes slots 0 to 2 to HeaderRowBinding and registers itself on
 * the root view. dirtyFlags is the only state: the constructor and invalidateAll set it to 1 and
 * call requestRebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class AnswerBinding extends HeaderRowBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.answer, 1);
    VIEW_INDEXES.put(R.id.underline, 2);
  }
  
  /**
   * Starts at -1, with every bit set, only until the constructor sets it to 1; every read and
   * write happens under this object's lock.
   */
  public long dirtyFlags = -1L;
  
  public AnswerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The array size 3 is the highest index in VIEW_INDEXES plus one: slot 0 is left for the root
    // layout, 1 is the answer view and 2 is the underline.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private AnswerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (TextView)bindings[1], (ConstraintLayout)bindings[0], (View)bindings[2]);
    this.rootLayout.setTag(null);
    // Keys the binding on the root view, so getTag with the same id on that view returns it later.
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
