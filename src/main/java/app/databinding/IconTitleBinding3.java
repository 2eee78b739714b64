package app.databinding;

import android.view.View;

/**
 * Hands a two-view icon-and-title row to TitleTextBinding and clears the tag on its
 * ConstraintLayout root. After registering itself on the root, it marks itself dirty and requests
 * a rebind, and each later pass only resets that flag.
 */
public final class IconTitleBinding3 extends app.databinding.TitleTextBinding  {

    /**
     * icon is slot 1 and title slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.icon, 1);
        sViewsWithIds.put(com.garroro.android.R.id.title, 2);
    }

    public IconTitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3: the root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private IconTitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last. The title (slot 2)
        // goes in as a TextView before the icon (slot 1), which is cast to AppCompatTextView.
        super(root, (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1], bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view back to this binding for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks a rebind as pending.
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
