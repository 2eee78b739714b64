/*
 * Binds a payment request screen to a PaymentRequestFragment and routes taps on four of its views
 * to that fragment. The constructor maps twenty view slots, clears the tags of five bound views
 * and creates four ClickCallback objects numbered 1 to 4, all reporting back to this binding's
 * onClick. Dirty bit 0x2 asks executeBindings to attach those callbacks and bit 0x1 records a
 * fragment change. onClick reads the fragment at tap time, so a fragment set after the listeners
 * are attached is still the one called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.generated.callback.ClickCallback;

import com.garroro.android.R;
import com.garroro.android.ui.base.BaseActivity;
import com.garroro.android.ui.base.BaseFragment;
import com.garroro.android.ui.fragment.startup.PaymentRequestFragment;

public final class PaymentRequestFragmentBinding extends PaymentRequestBinding implements ClickCallback.ClickHandler {

    /**
     * Ids fill slots 5 through 19; slots 1 to 4 are absent from this map and are located by
     * mapBindings through the views' binding tags, with slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.features_height, 8);
        sViewsWithIds.put(R.id.checkmark_1, 9);
        sViewsWithIds.put(R.id.feature_1, 10);
        sViewsWithIds.put(R.id.checkmark_2, 11);
        sViewsWithIds.put(R.id.feature_2, 12);
        sViewsWithIds.put(R.id.checkmark_3, 13);
        sViewsWithIds.put(R.id.feature_3, 14);
        sViewsWithIds.put(R.id.checkmark_4, 15);
        sViewsWithIds.put(R.id.feature_4, 16);
        sViewsWithIds.put(R.id.checkmark_5, 17);
        sViewsWithIds.put(R.id.feature_5, 18);
        sViewsWithIds.put(R.id.terms, 19);
    }
    /**
     * Starts at -1L only until the constructor sets 2L; bit 0x2 means listeners need attaching and
     * bit 0x1 means the fragment was replaced.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback's number is the id onClick switches on: 1 is attached to subtitle, 2 to title,
     * 3 to icon and 4 to amount.
     */
    public final ClickCallback clickListener3;
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener4;

    public PaymentRequestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover indexes 0 to 19, terms at 19 being the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private PaymentRequestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[8] is features_height, [7] the subtitle id, [19] terms and [6] the title id;
        // the rest come from the tag-found slots 1 to 4 and the root at 0.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[19]
            , (AppCompatTextView) bindings[6]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.amount.setTag(null);
        this.footer.setTag(null);
        // Stores this binding on the root view under the androidx.databinding.library.R.id.dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before requestRebind, so the pass it schedules finds all four callbacks
        // non-null.
        clickListener3 = new ClickCallback(this, 3);
        clickListener1 = new ClickCallback(this, 1);
        clickListener2 = new ClickCallback(this, 2);
        clickListener4 = new ClickCallback(this, 4);
        synchronized(this) {
            // Only bit 0x2 is set. Trace: the first pass reads 2, 2 & 0x2 = 2, so the four
            // listeners are set and the flags return to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing inside the lock means a setFragment arriving during a pass raises a
        // fresh bit that a later pass sees, rather than one that gets wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on the first binding pass
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(clickListener2);
            this.subtitle.setOnClickListener(clickListener1);
            this.icon.setOnClickListener(clickListener3);
            this.amount.setOnClickListener(clickListener4);
        }
    }

    @Override
    public final void onClick(int callbackId) {
        // Ids other than 1 to 4 match no case and do nothing.
        switch(callbackId) {

            // Subtitle taps land here; a null fragment makes the tap a no-op.
            case 1: {
                    boolean androidxDatabindingViewDataBindingSafeUnboxFragment = false;
                    PaymentRequestFragment fragment = this.fragment;

                    androidxDatabindingViewDataBindingSafeUnboxFragment = (fragment) != (null);
                    if (androidxDatabindingViewDataBindingSafeUnboxFragment) {
                        fragment.buyYearly();
                    }
                    break;
            }

            // Title taps land here and call buyMonthly when a fragment is set.
            case 2: {
                    boolean androidxDatabindingViewDataBindingSafeUnboxFragment = false;
                    PaymentRequestFragment fragment = this.fragment;

                    androidxDatabindingViewDataBindingSafeUnboxFragment = (fragment) != (null);
                    if (androidxDatabindingViewDataBindingSafeUnboxFragment) {
                        fragment.buyMonthly();
                    }
                    break;
            }

            // Icon taps reach syncInvitation on the fragment's BaseActivity, skipping the call
            // when either the fragment or the activity is null.
            case 3: {
                    boolean androidxDatabindingViewDataBindingSafeUnboxFragment = false;
                    BaseFragment fragment = this.fragment;

                    androidxDatabindingViewDataBindingSafeUnboxFragment = (fragment) != (null);
                    if (androidxDatabindingViewDataBindingSafeUnboxFragment) {
                        BaseActivity activity = fragment.getBaseActivity();
                        if (activity != null) {
                            activity.syncInvitation();
                        }
                    }
                    break;
            }

            // Amount taps take the same path as case 3.
            case 4: {
                    boolean androidxDatabindingViewDataBindingSafeUnboxFragment = false;
                    BaseFragment fragment = this.fragment;

                    androidxDatabindingViewDataBindingSafeUnboxFragment = (fragment) != (null);
                    if (androidxDatabindingViewDataBindingSafeUnboxFragment) {
                        BaseActivity activity = fragment.getBaseActivity();
                        if (activity != null) {
                            activity.syncInvitation();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFragment(PaymentRequestFragment Fragment) {
        // The field is written before bit 0x1 is raised and observers are notified, so both see
        // the new fragment; since executeBindings never tests 0x1, no listeners are reattached.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property change listeners registered on this binding that the fragment property
        // changed.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        super.requestRebind();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to 2L rather than 1L, so a full invalidation reattaches all four listeners on the
      // next pass.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true without storing anything, so the fragment reaches this binding only through
    // setFragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
