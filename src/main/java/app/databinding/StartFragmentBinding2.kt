/*
 * Wires the start screen. Eleven click callbacks, each with its own id, are attached to eleven
 * views. onClick turns each id either into navigation from the start fragment or into paging the
 * fragment's ViewPager2 back or forward with wrap-around. Navigation leads to sign-in by code,
 * demo sign-in, create-event-type or create-account. setVariable accepts no id, so the fragment
 * arrives only through setFragment. dirtyFlags, guarded by the instance lock, carries marks from
 * invalidateAll and setFragment to executeBindings, which attaches every listener whenever bit 0x2
 * is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.navigateSafely
import com.garroro.android.ui.customviews.StartButton
import com.garroro.android.ui.fragment.startup.StartFragment

class StartFragmentBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : StartFragmentBinding(bindingComponent, view, bindings[5] as AppCompatTextView, bindings[18] as
        AppCompatImageView, bindings[12] as ImageView, bindings[22] as AppCompatImageView,
        bindings[23] as ImageView, bindings[24] as TextView, bindings[0] as ConstraintLayout,
        bindings[4] as TextView, bindings[1] as ImageView, bindings[25] as View, bindings[10] as
        ImageView, bindings[8] as AppCompatTextView, bindings[20] as ViewPager2, bindings[17] as
        View, bindings[2] as ImageView, bindings[3] as ImageView, bindings[19] as
        AppCompatTextView, bindings[6] as StartButton, bindings[11] as ImageView, bindings[9] as
        AppCompatTextView, bindings[14] as ImageView, bindings[16] as TextView, bindings[15] as
        ImageView, bindings[7] as StartButton, bindings[21] as ProgressBar), ClickCallback
        .ClickHandler {

    // fields
    var dirtyFlags: Long = -1
    // Each number is an id that onClick switches on, and several ids share a destination; for
    // example, 5, 6, 9 and 11 all open sign-in by code.
    val createEventTypeListener: ClickCallback = ClickCallback(this, 8)
    val signInCodeListener: ClickCallback = ClickCallback(this, 6)
    val signInDemoButtonListener: ClickCallback = ClickCallback(this, 4)
    val previousPageListener: ClickCallback = ClickCallback(this, 2)
    val signInCodeButtonListener: ClickCallback = ClickCallback(this, 11)
    val signInDemoListener: ClickCallback = ClickCallback(this, 1)
    val signInCodeAltListener: ClickCallback = ClickCallback(this, 9)
    val createAccountListener: ClickCallback = ClickCallback(this, 7)
    val signInCodeFirstListener: ClickCallback = ClickCallback(this, 5)
    val nextPageListener: ClickCallback = ClickCallback(this, 3)
    val createEventTypeButtonListener: ClickCallback = ClickCallback(this, 10)

    // constructor
    // the layout's views are looked up once and handed to the superclass
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, viewsWithIds))

    init {
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held.
        button4.setTag(null)
        drawer.setTag(null)
        eventDescription.setTag(null)
        eventDescription2.setTag(null)
        eventImage.setTag(null)
        extendedTitle.setTag(null)
        fabShare.setTag(null)
        favourites.setTag(null)
        mainList.setTag(null)
        mainList2.setTag(null)
        map.setTag(null)
        map2.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings tests, so the first rebind attaches all
            // eleven listeners.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // click callback
    override fun onClick(i: Int) {
        // Every branch reads the fragment at click time and returns without effect if none is set.
        when (i) {

            8 -> {
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_createEventTypeFragment)
            }
            6 -> {
                // on login listener
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInCodeFragment)
            }
            4 -> {
                // on demo listener
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInDemoFragment)
            }
            2 -> {
                // on page back listener
                val viewModel = fragment ?: return
                // Back wraps around: with 5 pages, page 0 goes to page 4 and page 3 goes to page
                // 2.
                if (viewModel.binding.eventImage2.currentItem == 0) {
                    viewModel.binding.eventImage2.currentItem = viewModel.pagerAdapter.itemCount - 1
                } else {
                    viewModel.binding.eventImage2.currentItem = viewModel.binding.eventImage2.currentItem - 1
                }
            }
            11 -> {
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInCodeFragment)
            }
            1 -> {
                // on demo listener
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInDemoFragment)
            }
            9 -> {
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInCodeFragment)
            }
            7 -> {
                // on create account listener
                val viewModel = fragment ?: return
                val controller = androidx.navigation.fragment.NavHostFragment.findNavController(viewModel)
                // Unlike the other branches, this one calls navigate directly and drops any
                // exception, such as when the action is not reachable from the current
                // destination. In that case the tap does nothing.
                try {
                    controller.navigate(R.id.action_startFragment_to_createAccountPreFragment, null, null)
                } catch (ignore: Exception) { }
            }
            5 -> {
                // on login listener
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_signInCodeFragment)
            }
            3 -> {
                // on page forward listener
                val viewModel = fragment ?: return
                // Forward wraps around: with 5 pages, page 4 goes to page 0 and page 2 goes to
                // page 3.
                if (viewModel.binding.eventImage2.currentItem == viewModel.pagerAdapter.itemCount - 1) {
                    viewModel.binding.eventImage2.currentItem = 0
                } else {
                    viewModel.binding.eventImage2.currentItem = viewModel.binding.eventImage2
                            .currentItem + 1
                }
            }
            10 -> {
                val viewModel = fragment ?: return
                androidx.navigation.fragment.NavHostFragment.findNavController(viewModel).navigateSafely(R.id.action_startFragment_to_createEventTypeFragment)
            }
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            // The mask is copied and cleared under the lock, so a bit set by another thread during
            // the rebind survives for the next pass.
            dirtyFlags = 0
        }
        if ((flags and 0x2L) != 0L) {
            // Pairing: button4, mainList, mainList2 and map open sign-in by code, and both
            // eventDescription views open demo sign-in. eventImage and extendedTitle open
            // create-event-type, fabShare and favourites page back and forward, and map2 opens
            // create-account.
            button4.setOnClickListener(signInCodeFirstListener)
            eventDescription.setOnClickListener(signInDemoButtonListener)
            eventDescription2.setOnClickListener(signInDemoListener)
            eventImage.setOnClickListener(createEventTypeButtonListener)
            extendedTitle.setOnClickListener(createEventTypeListener)
            fabShare.setOnClickListener(previousPageListener)
            favourites.setOnClickListener(nextPageListener)
            mainList.setOnClickListener(signInCodeListener)
            mainList2.setOnClickListener(signInCodeButtonListener)
            map.setOnClickListener(signInCodeAltListener)
            map2.setOnClickListener(createAccountListener)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    // No variable id is accepted, so the fragment can only be supplied by calling setFragment.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setFragment (fragment: StartFragment?) {
        this.mFragment = fragment
        synchronized(this) {
            // executeBindings does not test bit 0x1; the branches in onClick read the fragment
            // only when a click happens.
            dirtyFlags = dirtyFlags or 0x1
        }
        // notifyChange reports every property as changed.
        notifyChange()
        requestRebind()
    }

    // statics
    companion object {
        /**
         * Maps layout ids to slots 12 to 25 of the 26-slot bindings array; slots 0 to 11 come from
         * view tags.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.bg, 12)
            put(R.id.background_signed, 13)
            put(R.id.logo, 14)
            put(R.id.sign_in_icon, 15)
            put(R.id.sign_in, 16)
            put(R.id.invitations_bg, 17)
            put(R.id.add_event_icon, 18)
            put(R.id.invitations_title, 19)
            put(R.id.invitations, 20)
            put(R.id.spinner, 21)
            put(R.id.button_bg, 22)
            put(R.id.button_icon, 23)
            put(R.id.button_text, 24)
            put(R.id.divider, 25)
        }
    }

}
