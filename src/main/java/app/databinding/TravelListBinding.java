/*
 * Wires a swipe-to-refresh list screen — root layout, an edit image, a RecyclerView, the refresh
 * layout and an empty-state text — into SwipeListBinding. Construction registers the binding on
 * the root, clears the root layout's tag and marks a rebind pending, and executeBindings only
 * clears the flag, since nothing is bound.
 */
package app.databinding;

import android.view.View;

public final class TravelListBinding extends app.databinding.SwipeListBinding  {

    /**
     * Slots 1 to 4; slot 0 is the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(com.garroro.android.R.id.list_travel, 2);
        sViewsWithIds.put(com.garroro.android.R.id.txt_empty_view, 3);
        sViewsWithIds.put(com.garroro.android.R.id.edit, 4);
    }

    public TravelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, one more than the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TravelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: root (slot 0), edit (4), list_travel (2), swipeRefreshLayout (1) and
        // txt_empty_view (3). Each argument has a different cast type, so a wrong slot throws
        // ClassCastException at construction.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the inherited rootLayout.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the pending bit under the instance lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
