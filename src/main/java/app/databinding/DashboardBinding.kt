/*
 * Binds the dashboard layout to a DashboardFragment: it maps 36 view slots into the base binding,
 * then installs sixteen click listeners and two checked-change listeners. Those listeners route to
 * fragment methods, navigation actions and a settings toggle. It uses the same dirty-flag scheme
 * as the profile binding. Bit 0x2, set by the constructor and invalidateAll, makes executeBindings
 * attach every listener. Bit 0x1, set by setFragment, only schedules a rebind, because the
 * handlers read mFragment when an event arrives. Callback numbers equal the source ids that
 * onClick and onCheckedChanged switch on.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.garroro.android.generated.callback.CheckedCallback
import com.garroro.android.generated.callback.ClickCallback as ClickHandler
import com.garroro.android.R
import com.garroro.android.ui.customviews.ButtonSwitcher
import com.garroro.android.ui.fragment.dashboard.DashboardFragment
import com.garroro.android.ui.widget.AdminPanelCell
import com.garroro.android.ui.widget.AppyTextView
import com.kyleduo.switchbutton.SwitchButton
import com.garroro.android.control.session.SessionPrefs as AppSettings

/**
 * Implementing both handler interfaces lets one instance receive all eighteen callbacks. The
 * checked ones arrive in onCheckedChanged and the rest in onClick.
 */
class DashboardBinding : AdminPanelBindingBase, ClickHandler.ClickHandler, CheckedCallback.CheckedHandler {
    /**
     * Bit 0x2 requests attaching all listeners and bit 0x1 marks a fragment change; reads and
     * writes happen under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    // The fragment is held by the base binding; the listeners read it under this name.
    private var mFragment: DashboardFragment?
        get() = fragment
        set(value) {
            fragment = value
        }

    // Slot 16 is the test cell; the base binding names it textView.
    private val adminCellExtra: TextView
        get() = textView

    /**
     * Ids run from 1 to 18. Only 4 and 17 are CheckedCallback instances, used for the two
     * switches.
     */
    private val mCallback1: ClickHandler

    private val mCallback2: ClickHandler

    private val mCallback3: ClickHandler

    private val mCallback4: CheckedCallback

    private val mCallback5: ClickHandler

    private val mCallback6: ClickHandler

    private val mCallback7: ClickHandler

    private val mCallback8: ClickHandler

    private val mCallback9: ClickHandler

    private val mCallback10: ClickHandler

    private val mCallback11: ClickHandler

    private val mCallback12: ClickHandler

    private val mCallback13: ClickHandler

    private val mCallback14: ClickHandler

    private val mCallback15: ClickHandler

    private val mCallback16: ClickHandler

    private val mCallback17: CheckedCallback

    private val mCallback18: ClickHandler

    /**
     * Fills 36 slots. Slots 19 to 35 come from sViewsWithIds, and slots 0 to 18 are the nineteen
     * views whose tags the private constructor clears.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds))

    /**
     * Thirty slots go to the base constructor by position, so each index and cast must match its
     * parameter order. Slots 21, 22, 28, 29, 30 and 35 are mapped but not passed.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : super(bindingComponent, root, bindings[8] as AdminPanelCell?, bindings[19] as Group?, bindings[33] as Group?, bindings[3] as AdminPanelCell?, bindings[7] as AdminPanelCell?, bindings[25] as ImageView?, bindings[2] as AppCompatImageView?, bindings[24] as TextView?, bindings[15] as AdminPanelCell?, bindings[0] as ConstraintLayout?, bindings[4] as SwitchButton?, bindings[26] as AppCompatTextView?, bindings[17] as SwitchButton?, bindings[12] as AdminPanelCell?, bindings[20] as Group?, bindings[18] as View?, bindings[1] as AdminPanelCell?, bindings[5] as AdminPanelCell?, bindings[11] as AdminPanelCell?, bindings[6] as AdminPanelCell?, bindings[23] as AppyTextView?, bindings[10] as AdminPanelCell?, bindings[31] as ButtonSwitcher?, bindings[32] as Group?, bindings[27] as AppCompatTextView?, bindings[14] as AdminPanelCell?, bindings[16] as TextView?, bindings[9] as AdminPanelCell?, bindings[34] as AppCompatTextView?, bindings[13] as AdminPanelCell?) {
        // Clears the mapping tags on the nineteen bound views, slots 0 to 18.
        adminCellTop.setTag(null)
        adminCellFirst.setTag(null)
        adminCellSecond.setTag(null)
        imageArrow.setTag(null)
        adminCellThird.setTag(null)
        contentLayout.setTag(null)
        switchFirst.setTag(null)
        switchSecond.setTag(null)
        adminCellFourth.setTag(null)
        dividerView.setTag(null)
        adminCellFifth.setTag(null)
        adminCellSixth.setTag(null)
        adminCellSeventh.setTag(null)
        adminCellEighth.setTag(null)
        adminCellNinth.setTag(null)
        adminCellTenth.setTag(null)
        adminCellExtra.setTag(null)
        adminCellEleventh.setTag(null)
        adminCellTwelfth.setTag(null)
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Each id must match a branch in onClick or onCheckedChanged. The order of
        // creation does not matter.
        mCallback8 = ClickHandler(this, 8)
        mCallback16 = ClickHandler(this, 16)
        mCallback4 = CheckedCallback(this, 4)
        mCallback12 = ClickHandler(this, 12)
        mCallback9 = ClickHandler(this, 9)
        mCallback5 = ClickHandler(this, 5)
        mCallback17 = CheckedCallback(this, 17)
        mCallback2 = ClickHandler(this, 2)
        mCallback10 = ClickHandler(this, 10)
        mCallback18 = ClickHandler(this, 18)
        mCallback6 = ClickHandler(this, 6)
        mCallback14 = ClickHandler(this, 14)
        mCallback1 = ClickHandler(this, 1)
        mCallback13 = ClickHandler(this, 13)
        mCallback7 = ClickHandler(this, 7)
        mCallback3 = ClickHandler(this, 3)
        mCallback15 = ClickHandler(this, 15)
        mCallback11 = ClickHandler(this, 11)
        // Forces the first executeBindings to attach all eighteen listeners.
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Overwrites the flags with 0x2, which drops a pending 0x1; the full listener attach covers
     * it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only the fragment variable is accepted; other ids return false. A value of the wrong type
     * makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as DashboardFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are bound, so this never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Stays true until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets only 0x1, so the rebind attaches nothing new. Handlers pick up the new fragment because
     * they read mFragment when an event arrives.
     */
    override fun setFragment(Fragment: DashboardFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a change made while listeners are
        // being attached triggers another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            // Ids do not follow view order. To trace a view, find its callback here and then that
            // id in onClick; for example, adminCellTenth carries id 14.
            adminCellTop.setOnClickListener(mCallback8)
            adminCellFirst.setOnClickListener(mCallback3)
            adminCellSecond.setOnClickListener(mCallback7)
            imageArrow.setOnClickListener(mCallback2)
            adminCellThird.setOnClickListener(mCallback15)
            switchFirst.setOnCheckedChangeListener(mCallback4)
            switchSecond.setOnCheckedChangeListener(mCallback17)
            adminCellFourth.setOnClickListener(mCallback12)
            dividerView.setOnClickListener(mCallback18)
            adminCellFifth.setOnClickListener(mCallback1)
            adminCellSixth.setOnClickListener(mCallback5)
            adminCellSeventh.setOnClickListener(mCallback11)
            adminCellEighth.setOnClickListener(mCallback6)
            adminCellNinth.setOnClickListener(mCallback10)
            adminCellTenth.setOnClickListener(mCallback14)
            adminCellExtra.setOnClickListener(mCallback16)
            adminCellEleventh.setOnClickListener(mCallback9)
            adminCellTwelfth.setOnClickListener(mCallback13)
        }
    }

    // callback impls
    // Dispatches clicks from the listeners created in the constructor by their source id
    override fun onClick(sourceId: Int) {
        // Every branch does nothing when mFragment is null. Ids 1, 2 and 5 (adminCellFifth,
        // imageArrow, adminCellSixth) all open the payment request. Ids 3 and 7 both open RSVP,
        // and 6 and 11 both open alerts.
        when (sourceId) {
            1 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openPaymentRequest()
                }
            }
            2 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openPaymentRequest()
                }
            }
            3 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openRsvp()
                }
            }
            5 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openPaymentRequest()
                }
            }
            6 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openAlerts()
                }
            }
            7 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openRsvp()
                }
            }
            // Unlike some branches of ids 13 and 14, this navigate call has no try block, so an
            // exception from it propagates out of the click.
            8 -> {
                val fragment = mFragment
                if (fragment != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_accessFragment, null, null)
                }
            }
            // Id 9 is attached to adminCellEleventh, so a click opens that same cell's context
            // menu through the fragment's own binding.
            9 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.binding.adminCellEleventh.showContextMenu()
                }
            }
            10 -> {
                val fragment = mFragment
                if (fragment != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_sectionsFragment, null, null)
                }
            }
            11 -> {
                val fragment = mFragment
                if (fragment != null) {
                    fragment.openAlerts()
                }
            }
            12 -> {
                val fragment = mFragment
                if (fragment != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_guestsStatFragment, null, null)
                }
            }
            // With no base activity or in demo mode, this opens the payment request post screen
            // and swallows navigation exceptions. Otherwise it opens the website screen, with no
            // try block.
            13 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val activity = fragment.baseActivity
                    if (activity == null || activity.isDemoMode()) {
                        val controller = NavHostFragment.findNavController(fragment)
                        try {
                            controller.navigate(R.id.action_dashboardFragment_to_paymentRequestPostFragment, null, null)
                        } catch (e: Exception) {
                            // navigation failures are ignored
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_websiteFragment, null, null)
                    }
                }
            }
            // Same demo-mode test as id 13, but the non-demo target is the sub-events screen, and
            // both navigations swallow exceptions.
            14 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val activity = fragment.baseActivity
                    if (activity == null || activity.isDemoMode()) {
                        val controller = NavHostFragment.findNavController(fragment)
                        try {
                            controller.navigate(R.id.action_dashboardFragment_to_paymentRequestPostFragment, null, null)
                        } catch (e: Exception) {
                            // navigation failures are ignored
                        }
                    } else {
                        val controller = NavHostFragment.findNavController(fragment)
                        try {
                            controller.navigate(R.id.action_dashboardFragment_to_subEventsFragment, null, null)
                        } catch (e: Exception) {
                            // navigation failures are ignored
                        }
                    }
                }
            }
            15 -> {
                val fragment = mFragment
                if (fragment != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_coAdminsFragment, null, null)
                }
            }
            16 -> {
                val fragment = mFragment
                if (fragment != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_dashboardFragment_to_testFragment, null, null)
                }
            }
            // Id 18 comes from dividerView and turns on the activity's blurred background only
            // when a base activity exists.
            18 -> {
                val fragment = mFragment
                if (fragment != null) {
                    val activity = fragment.baseActivity
                    if (activity != null) {
                        activity.setBlurredBackground(true)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only ids 4 and 17 are handled; any other id, or a null fragment, does nothing.
     */
    override fun onCheckedChanged(sourceId: Int, checked: Boolean) {
        if (sourceId == 4) {
            val fragment = mFragment
            if (fragment != null) {
                // Creates the settings instance if none exists before the static setEditorMode
                // call.
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                AppSettings.instance!!
                AppSettings.setEditorMode(checked)
                // Example: checked = true formats editor_mode with the on string into captionText;
                // false uses the off string.
                fragment.binding.captionText.text = fragment.getString(R.string.editor_mode, fragment.getString(if (checked) R.string.on else R.string.off))
            }
        } else if (sourceId == 17) {
            // Id 17 is switchSecond and passes the new state straight to the fragment.
            val fragment = mFragment
            if (fragment != null) {
                fragment.onGuestMatchChanged(checked)
            }
        }
    }

    /**
     * A static table filled once at class load that maps layout ids to slots 19 to 35, e.g.
     * R.id.upgrade to slot 34, which the private constructor casts to AppCompatTextView.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.admins_group, 19)
            sViewsWithIds.put(R.id.guests_group, 20)
            sViewsWithIds.put(R.id.left, 21)
            sViewsWithIds.put(R.id.right, 22)
            sViewsWithIds.put(R.id.section_title, 23)
            sViewsWithIds.put(R.id.avatar_text, 24)
            sViewsWithIds.put(R.id.avatar, 25)
            sViewsWithIds.put(R.id.editor_mode_title, 26)
            sViewsWithIds.put(R.id.settings_panel, 27)
            sViewsWithIds.put(R.id.guests_match_image, 28)
            sViewsWithIds.put(R.id.guests_match_title, 29)
            sViewsWithIds.put(R.id.guests_match_text, 30)
            sViewsWithIds.put(R.id.settings_buttons, 31)
            sViewsWithIds.put(R.id.settings_group, 32)
            sViewsWithIds.put(R.id.advanced_group, 33)
            sViewsWithIds.put(R.id.upgrade, 34)
            sViewsWithIds.put(R.id.home, 35)
        }
    }
}
