/*
 * Binds the invitations screen and routes two clicks to the InvitationsFragment. The constructor
 * maps twelve slots, tags the root, builds two ClickCallback objects that report through onClick,
 * and sets dirty bit 0x2 so the first executeBindings attaches them to the two divider views.
 * setInvitationsFragment only records the fragment and sets bit 0x1; onClick reads the fragment at
 * click time, so clicks before a fragment is set do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.base.BaseStartFragment;
import com.garroro.android.ui.fragment.startup.InvitationsFragment;

import com.garroro.android.generated.callback.ClickCallback;

public final class InvitationsBinding2 extends InvitationsBinding implements ClickCallback.ClickHandler {

    /**
     * Ids start at slot 3 because slots 0 to 2 are the container and the two views whose tags are
     * cleared below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.no_invitations, 6);
        sViewsWithIds.put(R.id.invitations_list, 7);
        sViewsWithIds.put(R.id.join, 8);
        sViewsWithIds.put(R.id.stripe_left, 9);
        sViewsWithIds.put(R.id.join_icon, 10);
        sViewsWithIds.put(R.id.stripe_right, 11);
    }
    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full rebind; only 0x2 is acted on in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback3;

    public InvitationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private InvitationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.bottomDivider.setTag(null);
        this.container.setTag(null);
        this.topDivider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickCallback(this, 2);
        // Ids 1 and 2 are the sourceId values tested in onClick, so changing one
        // means changing both places.
        mCallback3 = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setInvitationsFragment(com.garroro.android.ui.fragment.startup.InvitationsFragment InvitationsFragment) {
        this.mInvitationsFragment = InvitationsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that a property changed, before the rebind
        // is queued.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while bindings run sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, and 2 & 2 is nonzero, so listeners are
        // attached; after setInvitationsFragment alone the flags are 1, and 1 & 2 is 0, so nothing
        // is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            // mCallback3 carries id 1 and goes on bottomDivider; mCallback4 carries id 2 and goes
            // on topDivider.
            this.bottomDivider.setOnClickListener(mCallback3);
            this.topDivider.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // 1: go back, 2: continue to the sign-in code screen
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Copied into a local so a concurrent change of the field cannot slip in between
                // the null check and the use.
                InvitationsFragment invitationsFragment = mInvitationsFragment;
                if (invitationsFragment != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(invitationsFragment).navigate(R.id.action_invitationsFragment_to_signInCodeFragment, null, null);
                }
            }
        } else {
            BaseStartFragment invitationsFragment = mInvitationsFragment;
            if (invitationsFragment != null) {
                // getActivity can be null when the fragment is not attached, hence the check.
                ComponentActivity activity = invitationsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }

}
