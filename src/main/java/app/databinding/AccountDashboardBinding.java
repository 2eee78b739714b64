/*
 * Binds the account dashboard layout to its fragment through eight click listeners and nothing
 * else. The constructor locates fifteen views, clears their layout tags and sets bit 0x2, so the
 * first executeBindings pass attaches one ClickCallback to each clickable view. Each callback
 * carries a fixed id, and onClick routes that id either to a navigation action or to a sign-out
 * call on the fragment held in the fragment field. setFragment only stores the fragment and sets
 * bit 0x1. Clicks read that field when they happen, so the listeners never need reattaching when
 * the fragment changes. Every read and write of mDirtyFlags is guarded by this binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.generated.callback.ClickCallback;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.startup.AccountDashboardFragment;

public final class AccountDashboardBinding extends AbstractAccountDashboardBinding implements ClickCallback.ClickHandler {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 9 to 14 are
     * looked up by id here; slots 0 to 8 are absent from this table, so they come from layout
     * tags, which is why the constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.my_events, 10);
        sViewsWithIds.put(R.id.events_list, 11);
        sViewsWithIds.put(R.id.invitations, 12);
        sViewsWithIds.put(R.id.invitations_list, 13);
        sViewsWithIds.put(R.id.bottom_bg, 14);
    }
    /**
     * One callback per clickable view, each tagged with the id that onClick switches on. They are
     * final and assigned before the first rebind request, because executeBindings attaches them.
     */
    public final ClickCallback mCallback8;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means the listeners must be attached. The
     * constructor replaces this initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public AccountDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 is the size of the bindings array, one slot for each index 0 to 14 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AccountDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions must match the parameter order of the parent constructor. For example,
        // the two RecyclerViews come from slots 11 and 13, matching events_list and
        // invitations_list in the id table.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[11],
                (AppCompatTextView) bindings[12], (RecyclerView) bindings[13], (AppCompatTextView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[9], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3], (ImageView) bindings[4], (AppCompatTextView) bindings[5],
                (ImageView) bindings[6], (AppCompatTextView) bindings[7], (ImageView) bindings[8]);
        // Tags are cleared on the bound views. The root instead carries this binding under
        // androidx.databinding.library.R.id.dataBinding.
        this.rootLayout.setTag(null);
        this.iconTwo.setTag(null);
        this.iconOne.setTag(null);
        this.labelTwo.setTag(null);
        this.iconThree.setTag(null);
        this.labelThree.setTag(null);
        this.iconFour.setTag(null);
        this.labelFour.setTag(null);
        this.iconFive.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback8 = new ClickCallback(this, 8);
        mCallback6 = new ClickCallback(this, 6);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback7 = new ClickCallback(this, 7);
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Bit 0x2 makes the first executeBindings pass attach the listeners; without it, that pass
        // would leave every view without a click handler.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, for example right after construction
            // (2) or after setFragment (bit 0x1).
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setFragment(AccountDashboardFragment Fragment) {
        // Written outside the lock; click handlers read this field when a click happens, so the
        // new value applies from the next click on.
        this.fragment = Fragment;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it: with flags 1, the test 1 & 2
            // gives 0 and no listener is touched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding under the fragment id
        // before the rebind is scheduled.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setFragment that arrives during the
        // pass therefore sets its bit afresh and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after the constructor (2) and a setFragment call (bit 1), flags are 3, and
        // 3 & 2 is 2, so all eight listeners are attached; later passes with flags 1 skip this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            // These pairs decide what each view does. iconFive (8) and labelFour (7) sign out,
            // iconFour (6) and labelThree (5) open the profile, iconThree (4) and labelTwo (3)
            // open event-type creation, and iconOne (2) and iconTwo (1) open the sign-in code
            // screen.
            this.iconFive.setOnClickListener(mCallback8);
            this.iconFour.setOnClickListener(mCallback6);
            this.iconOne.setOnClickListener(mCallback2);
            this.iconThree.setOnClickListener(mCallback4);
            this.iconTwo.setOnClickListener(mCallback1);
            this.labelFour.setOnClickListener(mCallback7);
            this.labelThree.setOnClickListener(mCallback5);
            this.labelTwo.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case re-reads the fragment field and does nothing while it is null, so a click
        // before setFragment has no effect. Ids not listed fall to default and are ignored.
        switch(sourceId) {
            case 8: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    // Callbacks 8 and 7 both end in this same sign-out call.
                    fragment.onSignOut();
                }
                break;
            }
            case 6: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        // findNavController throws IllegalStateException when the fragment has no
                        // NavController. navigate throws when the action is not valid from the
                        // current destination, for example on a second tap after navigation has
                        // already left this screen. The catch turns both into a no-op.
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_accountProfileFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            case 4: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_createEventTypeFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            case 2: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_signInCodeFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            case 7: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onSignOut();
                }
                break;
            }
            case 5: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_accountProfileFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            case 3: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_createEventTypeFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            case 1: {
                AccountDashboardFragment fragment = this.fragment;
                if (fragment != null) {
                    try {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_accountDashboardFragment_to_signInCodeFragment, null, null);
                    } catch (Exception e) {
                        // navigation failures are ignored
                    }
                }
                break;
            }
            default:
                break;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to exactly 2, dropping bit 0x1. This is harmless because only bit 0x2 has an effect
      // in executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, so the fragment can be set only through
    // setFragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is never a field change to react to.
    return false;
  }
}
