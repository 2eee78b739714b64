/*
 * Binds the co-admins screen layout. It finds the views, wires a click on captionFirst to navigate
 * to the add-co-admin screen, and tracks pending work in a bit mask of dirty flags. The
 * constructor marks flag 0x2 and requests a rebind, so the first executeBindings attaches the
 * single click callback. setFragment supplies the fragment that the click handler reads later.
 * Every read and write of mDirtyFlags happens under the instance lock, so executeBindings sees and
 * clears a consistent set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.dashboard.CoAdminsFragment;
import com.garroro.android.generated.callback.ClickCallback;

public final class CoAdminsFragmentBindingImpl extends CoAdminsBindingBase implements ClickCallback.ClickHandler {

    /**
     * Maps layout view ids to slots 2 to 5 of the bindings array. Slot 0 is the root, and slot 1
     * (captionFirst) is not listed here because it is found by its binding tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.section_title, 2);
        sViewIds.put(R.id.description, 3);
        sViewIds.put(R.id.admins_list, 4);
        sViewIds.put(R.id.admins_empty, 5);
    }
    // listeners
    public final ClickCallback mCallback1;

    public CoAdminsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private CoAdminsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags from the two tagged views once mapping has resolved them.
        this.captionFirst.setTag(null);
        this.layoutRoot.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Overwrites the all-ones initial mask with flag 0x2 alone, so the first pass attaches the
        // click listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFragment(CoAdminsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under one lock, so a flag set by another
        // thread after this block waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 0x2 causes work. Example: after construction the mask is 0x2 and the listener
        // is set. After a later setFragment the mask is 0x1, and the pass just clears it, because
        // onClick reads the fragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.captionFirst.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId ) {
        // Reads the field once, so the null check and the navigation use the same fragment. With
        // no fragment set, a click does nothing, and sourceId is not consulted since only callback
        // 1 exists.
        com.garroro.android.ui.fragment.dashboard.CoAdminsFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            NavController safeArgs = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            try {
                // An exception thrown by navigate is caught here and does not leave onClick.
                safeArgs.navigate(R.id.action_coAdminsFragment_to_coAdminsAddFragment, null, null);
            } catch (Exception e) {

            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public void invalidateAll() {
    // Resets the mask to flag 0x2 alone, as in the constructor, so the next pass re-attaches the
    // listener. Flag 0x1 is not set.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so no field change requests a rebind.
    return false;
  }
}
