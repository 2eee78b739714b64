/*
 * Binds the views of fragment_home to typed fields and wires the home page's admin controls to a
 * HomeFragment. The public constructor collects the views into a 27-slot array using the
 * id-to-slot table, then passes them to the base class. After that it marks everything dirty and
 * schedules a binding pass. setFragment stores the fragment, marks bit 0x1 and schedules another
 * pass. executeBindings clears the flags and, if a fragment is set, attaches click listeners that
 * call its show methods. Every read and write of mDirtyFlags is guarded by synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.mainScreen.HomeFragment;
import app.databinding.HomeFragmentBinding;

/**
 * Binds fragment_home: the event home page with its images, title, date, actions and answer stats.
 */
public final class FragmentHomeBinding extends HomeFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root ConstraintLayout,
     * which is found without an id. Example: R.id.pi_chart maps to 22, so bindings[22] is the
     * PieChartView handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.third_image, 5);
        sViewsWithIds.put(R.id.fourth_image, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.address_text, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.share_image, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.share_icon, 12);
        sViewsWithIds.put(R.id.guests, 13);
        sViewsWithIds.put(R.id.guests_icon, 14);
        sViewsWithIds.put(R.id.notify, 15);
        sViewsWithIds.put(R.id.notify_icon, 16);
        sViewsWithIds.put(R.id.dashboard, 17);
        sViewsWithIds.put(R.id.dashboard_icon, 18);
        sViewsWithIds.put(R.id.gallery_icon, 19);
        sViewsWithIds.put(R.id.rsvp_icon, 20);
        sViewsWithIds.put(R.id.rsvp_done_icon, 21);
        sViewsWithIds.put(R.id.pi_chart, 22);
        sViewsWithIds.put(R.id.accepted_stat, 23);
        sViewsWithIds.put(R.id.not_accepted_stat, 24);
        sViewsWithIds.put(R.id.keep_informed_stat, 25);
        // The highest slot is 26, so together with root slot 0 the array needs the 27 entries
        // requested in the constructor. A new id needs the next slot and a larger count.
        sViewsWithIds.put(R.id.no_answers_stat, 26);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and places each view whose id is in sViewsWithIds
     * at its slot. null means there are no included layouts to index.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * The casts must match the view types in the layout, or they throw ClassCastException. The
     * argument order follows the base constructor's parameters, not slot order.
     */
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.garroro.android.ui.widget.SquareImageView) bindings[3]
            , (com.garroro.android.ui.widget.SquareImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.garroro.android.ui.widget.PieChartView) bindings[22]
            );
        // Clears the root layout's tag now that mapping has found it.
        this.containerLayout.setTag(null);
        // Stores this binding on the root under the data-binding tag, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the invalidate-all bit. Any nonzero value makes hasPendingBindings report
            // true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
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
            // Reads under the same lock that setFragment and executeBindings use when writing.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the fragment variable belongs to this layout; for any other id, false tells the
        // caller it was not set. A variable of another type throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((HomeFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        // Assigned before the dirty bit is set, so the pass this schedules sees the new fragment.
        this.mFragment = fragment;
        synchronized(this) {
            // OR keeps 0x2 if a full rebind is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    /**
     * The layout binds no expressions; this only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        // The flags are cleared before the listeners are set. A setFragment that arrives during
        // the pass sets its bit again and schedules one more pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The admin controls open their screens (the names pair each control with HomeFragment's show* call).
        final HomeFragment fragment = mFragment;
        // With a null fragment no listener is set, so any listeners from an earlier pass stay on
        // the views.
        if (fragment != null) {
            // Each action has a label and an icon, and both get the same listener so that either
            // one opens the screen.
            notify.setOnClickListener(v -> fragment.showBroadcast());
            notifyIcon.setOnClickListener(v -> fragment.showBroadcast());
            dashboard.setOnClickListener(v -> fragment.showDashboard());
            dashboardIcon.setOnClickListener(v -> fragment.showDashboard());
            guests.setOnClickListener(v -> fragment.showGuests());
            guestsIcon.setOnClickListener(v -> fragment.showGuests());
            // The share label and icon open HomeFragment.showOffers.
            share.setOnClickListener(v -> fragment.showOffers());
            shareIcon.setOnClickListener(v -> fragment.showOffers());
            // Only rsvp_icon is wired here. rsvp_done_icon and gallery_icon get no listener in
            // this pass.
            rsvpIcon.setOnClickListener(v -> fragment.showRSVP());
        }
    }
}
