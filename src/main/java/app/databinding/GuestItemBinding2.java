/*
 * Maps a guest row's text views and its two image buttons into GuestItemBaseBinding, together with
 * the ConstraintLayout at slot 0. The binding registers itself on the root, marks itself dirty and
 * requests a rebind. Because no variables or observable fields are bound, each rebind only clears
 * the flag that hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

public final class GuestItemBinding2 extends app.databinding.GuestItemBaseBinding  {

    /**
     * The six ids fill slots 1 to 6; the root takes slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.name, 1);
        sViewsWithIds.put(com.garroro.android.R.id.guest_name, 2);
        sViewsWithIds.put(com.garroro.android.R.id.email, 3);
        sViewsWithIds.put(com.garroro.android.R.id.data, 4);
        sViewsWithIds.put(com.garroro.android.R.id.decline, 5);
        sViewsWithIds.put(com.garroro.android.R.id.accept, 6);
    }

    public GuestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GuestItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's: accept (slot 6) comes first and decline (slot 5)
        // third. Both are ImageButton casts, so exchanging them would still run while wiring each
        // field to the other button.
        super(bindingComponent, root, (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[1]
            );
        // Clears the tag on the inherited rootLayout view.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the pending bit under the same lock hasPendingBindings uses.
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
