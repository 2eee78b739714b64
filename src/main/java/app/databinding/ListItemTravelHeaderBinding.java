/*
 * Binds the travel header row. mapBindings fills a three-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 and 2 are the image and title listed in sViewsWithIds. The private
 * constructor hands all three to AvatarRowBinding. The dirty flags only track whether a rebind is
 * pending. The constructor and invalidateAll set bit 0x1 and request a rebind, and executeBindings
 * clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Binds list_item_travel_header: the root layout, the header image (slot 1) and the title
 * (slot 2). No variables; GalleryWidgetViewHolder fills the views itself.
 */
public final class ListItemTravelHeaderBinding extends AvatarRowBinding {

    /**
     * Slot 0 holds the root layout, so the ids here start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public long mDirtyFlags = -1;

    public ListItemTravelHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemTravelHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // AvatarRowBinding takes the root first and the binding component last, so these casts
        // follow that order rather than the slot order.
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (AppyTextView) bindings[2],
                bindingComponent);
        // The root layout has its slot, so its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
