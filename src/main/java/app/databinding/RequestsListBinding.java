/*
 * Binds a requests list layout. mapBindings collects three slots: the root plus R.id.items_list
 * and R.id.requests_empty. The private constructor passes slot 1 as a RecyclerView and slot 2 as a
 * TextView to ListBindingBase, registers itself on the root and queues one pass. Nothing is bound,
 * so that pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class RequestsListBinding extends ListBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slot numbers must match the constructor's casts: the items_list view must be a
        // RecyclerView and the requests_empty view a TextView, or the cast throws at construction.
        sViewIds.put(R.id.items_list, 1);
        sViewIds.put(R.id.requests_empty, 2);
    }

    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public RequestsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private RequestsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Flag 0x1L marks the initial pass as pending, so e() is true before requestRebind() is called.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1L makes hasPendingBindings report true, so the pass queued next actually runs.
      mDirtyFlags = 0x1L;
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
