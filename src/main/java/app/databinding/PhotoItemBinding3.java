/*
 * Collects the views of a photo row and passes its container, date, photo, logo and title to
 * ListItemBinding, clearing the tag on the ConstraintLayout at slot 0. The dirty flag follows the
 * same cycle as the sibling bindings, but setVariable here reports every variable as not handled.
 */
package app.databinding;

import android.view.View;

public final class PhotoItemBinding3 extends app.databinding.ListItemBinding  {

    /**
     * The ids take slots 1 to 7; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.delete, 1);
        sViewsWithIds.put(com.garroro.android.R.id.container_layout, 2);
        sViewsWithIds.put(com.garroro.android.R.id.photo_bg, 3);
        sViewsWithIds.put(com.garroro.android.R.id.photo_logo, 4);
        sViewsWithIds.put(com.garroro.android.R.id.photo, 5);
        sViewsWithIds.put(com.garroro.android.R.id.title, 6);
        sViewsWithIds.put(com.garroro.android.R.id.date, 7);
    }

    public PhotoItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhotoItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parameter order: container_layout (slot 2), date (7), photo (5), photo_logo (4) and
        // title (6). photo and photo_logo are both ImageView, so swapping them would go unnoticed
        // at run time.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Non-zero until the first executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
