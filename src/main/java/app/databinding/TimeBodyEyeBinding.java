/*
 * Passes the body and time text views of a row to TwoTextBinding3 and clears the tag on its
 * ConstraintLayout root. After registering itself on the root, the binding marks itself dirty and
 * requests a rebind, and executeBindings only resets the flag.
 */
package app.databinding;

import android.view.View;

public final class TimeBodyEyeBinding extends app.databinding.TwoTextBinding3  {

    /**
     * time is slot 1, body slot 2, eye slot 3 and delimiter slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.time, 1);
        sViewsWithIds.put(com.garroro.android.R.id.body, 2);
        sViewsWithIds.put(com.garroro.android.R.id.eye, 3);
        sViewsWithIds.put(com.garroro.android.R.id.delimiter, 4);
    }

    public TimeBodyEyeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, for indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TimeBodyEyeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the component last. Body (slot 2) is passed
        // before time (slot 1), and both are TextView, so a swap would not fail.
        super(root, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Maps the root view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Pending from construction onward.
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
