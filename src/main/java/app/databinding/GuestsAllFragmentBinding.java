/*
 * Binds the all-guests dashboard layout to GuestsListBindingBase. The constructor has mapBindings
 * look up fourteen views, using sViewsWithIds to put each one in its slot, and passes them to the
 * base in the base's parameter order. mDirtyFlags records what needs rebinding. The constructor,
 * invalidateAll and setFragment set bits and request a rebind; executeBindings then clears the
 * flags and wires the edit label. setFragment stores the fragment, but executeBindings never reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment;

/**
 * Binds fragment_dashboard_guests_all: the guest list with its search, filters and empty state.
 */
public final class GuestsAllFragmentBinding extends GuestsListBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is contentLayout,
     * taken from bindings[0], and has no entry here, so the ids take slots 1 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_guests_title, 1);
        sViewsWithIds.put(R.id.add_button, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.filter_icon, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.add_bg, 6);
        sViewsWithIds.put(R.id.filter_list, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.guests_list, 10);
        sViewsWithIds.put(R.id.edit_bg, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.edit, 13);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public GuestsAllFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the array: slot 0 plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private GuestsAllFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base expects at that position, so the argument order
        // must follow GuestsListBindingBase rather than the slot numbers. For example, slot 2
        // (add_button) comes first as an ImageView.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            );
        // contentLayout has its slot once mapBindings has run, so its tag is cleared.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, which is where
        // the library looks up a view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Sets only the bit the field comment labels null, so hasPendingBindings reports true
            // until the first executeBindings.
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
            // Any set bit counts as pending. executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // fragment is the only variable this binding knows. For any other id it returns false,
        // telling the caller the variable was not taken.
        if (BR.fragment == variableId) {
            setFragment((GuestsAllFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable GuestsAllFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Adds bit 0 for the fragment and keeps any bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property-change listeners under the fragment id, which is 1 in BR.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout's one binding: the edit label, shown while guests are selected, opens the actions the fragment
     * offers for them (the guest list's context menu).
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The listener is set again on every pass, whatever bits were set. edit and guestsList are
        // the base fields filled from slots 13 and 10.
        edit.setOnClickListener(v -> guestsList.showContextMenu());
    }
}
