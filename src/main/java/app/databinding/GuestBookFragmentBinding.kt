/*
 * Binds the guest book layout to a GuestBookFragment and sends taps on two views to it.
 * mapBindings fills 11 slots, and the constructor casts them to the view types of the base
 * GuestBookBinding. The init block type-checks slot 10, clears tags and schedules a first rebind.
 * Dirty bits guarded by a lock on this binding decide what executeBindings does, and only bit 0x2
 * attaches editClickListener to avatar and settingsClickListener to backButton. On a tap, onClick
 * stores a bitmap of the fragment's container in the activity's MenuViewModel and then navigates
 * to the edit or the settings screen.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.generated.callback.ClickCallback.ClickHandler
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.sections.GuestBookFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.widget.AppyTextView

/**
 * Slots 3 to 10 are located through sViewsWithIds; slots 0 to 2 are not in that map.
 */
class GuestBookFragmentBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GuestBookBinding(
    dataBindingComponent,
    root,
    bindings[1] as TextView,
    bindings[3] as ImageView,
    bindings[8] as View,
    bindings[2] as AppCompatImageView,
    bindings[0] as ConstraintLayout,
    bindings[7] as RecyclerView,
    bindings[4] as AppyTextView,
    bindings[9] as TextView,
    bindings[6] as SwipeRefreshLayout,
    bindings[5] as AppyTextView
), ClickHandler {
    /**
     * A count of 11 slots means indices 0 to 10, which matches the highest id, 10, in
     * sViewsWithIds.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Bit 0x1 means the fragment changed and bit 0x2 a full rebind. init replaces the start value
     * -1 with 0x2.
     */
    var dirtyFlags: Long = -1
    /**
     * The second argument is the id onClick branches on: 1 runs the edit branch, 2 the settings
     * branch.
     */
    // The fragment is held by the base binding under mGuestBookFragment.
    private var guestBookFragment: GuestBookFragment?
        get() = mGuestBookFragment
        set(value) {
            mGuestBookFragment = value
        }

    val settingsClickListener: ClickCallback = ClickCallback(this, 2)
    val editClickListener: ClickCallback = ClickCallback(this, 1)
    override fun setFragment(
        fragment: GuestBookFragment?
    ) {
        // onClick reads this field on each tap, so swapping the fragment needs no rewiring, and
        // the 0x1 bit set below causes no work in executeBindings.
        this.guestBookFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 means both listeners are attached again on the next
            // pass.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.fragment is accepted and other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as GuestBookFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Any non-zero flag value reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while this method runs
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Example: after init or invalidateAll the value is 0x2 and both listeners are set. After
        // setFragment alone it is 0x1, and the check fails.
        if (dirtyFlags and 0x2L != 0L) {
            avatar.setOnClickListener(editClickListener)
            backButton.setOnClickListener(settingsClickListener)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.background, 3)
            sViewsWithIds.put(R.id.loading_indicator, 4)
            sViewsWithIds.put(R.id.section_title, 5)
            sViewsWithIds.put(R.id.refresh_layout, 6)
            sViewsWithIds.put(R.id.guest_book_list, 7)
            sViewsWithIds.put(R.id.background_empty, 8)
            sViewsWithIds.put(R.id.message_empty, 9)
            sViewsWithIds.put(R.id.add_icon, 10)
        }
    }

    /**
     * This block runs after dirtyFlags and both listeners are initialized, so the rebind requested
     * at its end can attach the listeners.
     */
    init {
        // the add icon has no field in the base binding but is still type-checked
        bindings[10] as ImageView
        this.title.setTag(null)
        this.backButton.setTag(null)
        this.container.setTag(null)
        // Keeps this binding on the root view under androidx.databinding.library.R.id.dataBinding, so it can be read
        // back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    // listener Methods
    override fun onClick(sourceView: Int) {
        // If no fragment is set, both branches do nothing.
        when (sourceView) {
            1 -> {
                run {
                    val fragment: GuestBookFragment? = this.guestBookFragment
                    if (fragment != null) {
                        // The !! throws NullPointerException if there is no activity, and this
                        // branch has no try, so the exception reaches the caller of onClick.
                        val App: BaseActivity = fragment.getBaseActivity()!!
                        // ViewModelProvider on the activity returns the MenuViewModel kept by that
                        // activity, so other fragments of the same activity share this instance.
                        // The bitmap is stored there before navigation leaves this screen.
                        ViewModelProvider(App)
                            .get(MenuViewModel::class.java)
                            .setMenuImage(fragment.binding.container.viewToBitmap())
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_global_guestBookEditFragment, null, null)
                    }
                }
            }
            2 -> {
                run {
                    val fragment: GuestBookFragment? = this.guestBookFragment
                    if (fragment != null) {
                        // Any Exception from the activity lookup, the bitmap capture or the
                        // navigation is swallowed, so a failed tap neither crashes nor navigates.
                        // A menu image set before the failure stays set.
                        try {
                            val App: BaseActivity = fragment.getBaseActivity()!!
                            ViewModelProvider(App)
                                .get(MenuViewModel::class.java)
                                .setMenuImage(fragment.binding.container.viewToBitmap())
                            NavHostFragment.findNavController(fragment)
                                .navigate(R.id.action_global_guestBookSettingsFragment, null, null)
                        } catch (e: Exception) {
                            // failures while opening the settings are ignored
                        }
                    }
                }
            }
        }
    }
}
