/*
 * Creates the binding for the guest book editor. mapBindings collects the root and the five views
 * in sViewsWithIds into six slots, and the private constructor passes them to
 * GuestBookEditBinding. Setting the fragment sets dirty bit 0x1, invalidateAll resets the flags to
 * 0x2, and both ask for a rebind. executeBindings then zeroes the flags, because nothing in the
 * layout is bound to an expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.editor.GuestBookEditFragment;

/**
 * Binds fragment_guest_book_edit: the guest book entry editor.
 */
public final class FragmentGuestBookEditBinding extends GuestBookEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hero_image, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.name_input, 5);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public FragmentGuestBookEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * The base constructor expects avatar_image (slot 2), title_text (3), the root (0), hero_image
     * (1), name_input (5) and subtitle_text (4), not slot order.
     */
    private FragmentGuestBookEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The mapping tag on the root layout is no longer needed once the slots are filled.
        // Tagging the root with this binding lets the binding be found again from the view.
        this.rootLayout.setTag(null);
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
        if (BR.fragment == variableId) {
            setGuestBookEditFragment((GuestBookEditFragment) variable);
            return true;
        }
        return false;
    }

    /**
     * setVariable reaches here only for BR.fragment. The fragment is stored even if null, and the
     * rebind that follows clears bit 0x1 again without touching any view.
     */
    @Override
    public void setGuestBookEditFragment(@Nullable GuestBookEditFragment fragment) {
        this.fragment = fragment;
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
