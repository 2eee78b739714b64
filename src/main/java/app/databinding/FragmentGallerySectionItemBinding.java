/*
 * Builds the binding for one gallery page. The public constructor has mapBindings walk the
 * inflated tree into a six-slot array, and the private constructor hands those views to the base
 * class. The fragment is the only variable: setting it sets dirty bit 0x1, invalidateAll resets
 * the flags to 0x2, and both schedule a rebind. executeBindings then zeroes the flags, which is
 * all hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.gallery.ItemSectionGalleryFragment;

/**
 * Binds fragment_gallery_section_item: one gallery page with its image, titles and the two side texts.
 */
public final class FragmentGallerySectionItemBinding extends GallerySectionBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use 1 to
     * 5, and every number must stay below the 6 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public FragmentGallerySectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Arguments go up in the order the base constructor takes them, not in slot order:
     * subtitle_view (3), title_view (2), the root (0), image_view (1), edit (4), delete (5).
     */
    private FragmentGallerySectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garroro.android.ui.widget.ImageViewWithRatio) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that data binding used to find this view during mapping. Tagging the root
        // with this binding then lets DataBindingUtil.getBinding return it from the view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.fragment returns false. A value that is not an
        // ItemSectionGalleryFragment makes the cast throw ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((ItemSectionGalleryFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable ItemSectionGalleryFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout binds no expressions; this only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
