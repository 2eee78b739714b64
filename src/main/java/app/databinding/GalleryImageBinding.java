/*
 * Finds a square image view and an icon inside a ConstraintLayout root and hands both to
 * SquareImageBinding; the root is used only to clear its tag. Construction registers the binding
 * on the root and marks it dirty, and executeBindings clears the flag without touching either
 * view.
 */
package app.databinding;

import android.view.View;

public final class GalleryImageBinding extends app.databinding.SquareImageBinding  {

    /**
     * gallery_image takes slot 1 and icon slot 2, which matches the indexes the constructor casts.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.gallery_image, 1);
        sViewsWithIds.put(com.garroro.android.R.id.icon, 2);
    }

    public GalleryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GalleryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to SquareImageView and slot 2 to ImageView; a layout with other types at
        // these ids fails here.
        super(bindingComponent, root, (com.garroro.android.ui.widget.SquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view under the data-binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Pending rebind from the moment of construction.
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
