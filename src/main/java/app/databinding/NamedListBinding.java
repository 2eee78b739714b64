package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Binds the name text and the list to RecyclerTextBinding. The parent arguments run list,
 * bindings[0], name, which is not index order.
 */
public final class NamedListBinding extends RecyclerTextBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.name, 1);
    VIEW_INDEXES.put(R.id.list, 2);
  }
  
  public long dirtyFlags = -1L;
  
  public NamedListBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The length 3 is the highest index, 2, plus one.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private NamedListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (RecyclerView)bindings[2], (ConstraintLayout)bindings[0], (AppyTextView)bindings[1]);
    this.rootLayout.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // dirtyFlags moves from -1 to 1 under the lock that executeBindings and
    // hasPendingBindings use, before requestRebind() runs.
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
            dirtyFlags = 0x1L;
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
