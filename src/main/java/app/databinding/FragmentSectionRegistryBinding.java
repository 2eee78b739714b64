/*
 * Creates the registry section binding. mapBindings fills seven slots, the root plus the six ids
 * in sViewsWithIds, and the private constructor forwards them to RegistryBaseBinding. The fragment
 * is its one variable: setFragment sets dirty bit 0x1, invalidateAll resets the flags to 0x2, and
 * both request a rebind. executeBindings only resets the flags, since the layout binds no
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.sections.RegistryFragment;

/**
 * Binds fragment_section_registry: the registry list under the section title.
 */
public final class FragmentSectionRegistryBinding extends RegistryBaseBinding {

    /**
     * Slot numbers run from 1 to 6 and must fit within the 7 given to mapBindings. Slot 0 is the
     * root, so no id maps to it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.name_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public FragmentSectionRegistryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSectionRegistryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root view first and the binding component last. The
        // views in between are image_view (1), empty_view (2), icon_view (3), the root layout (0),
        // list_view (6), refresh_layout (5) and name_view (4).
        super(root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[4]
            , bindingComponent
            );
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
        // Returns true only for BR.fragment, so a false result tells the caller that this layout
        // has no variable with that id.
        if (BR.fragment == variableId) {
            setFragment((RegistryFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable RegistryFragment fragment) {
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
