/*
 * Handles clicks for two unrelated views. The constructor used fixes type and decides what the two
 * untyped fields hold. For a guest list, each click toggles the fragment's RSVP filter between
 * ACCEPTED and NONE. It animates the list, shows or hides the count badge under the accept button,
 * and swaps that button's icon. For a button pair, a click selects the right button and tells the
 * switcher.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.ButtonPairBinding
import app.databinding.GuestListBaseBinding
import com.garroro.android.R
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.ui.customviews.ButtonSwitcher
import com.garroro.android.ui.fragment.dashboard.RSVPGuestsFragment

class SwitcherClickListener : View.OnClickListener {
    val context: Context

    val type: Int

    /**
     * For TYPE_SWITCH this holds the fragment. For the button pair it holds the ButtonPairBinding,
     * despite the name.
     */
    val fragmentOrSwitcher: Any
    /**
     * For TYPE_SWITCH this holds the GuestListBaseBinding. For the button pair it holds the
     * ButtonSwitcher.
     */
    val binderOrSwitcher: Any

    constructor(fragment: RSVPGuestsFragment, binder: GuestListBaseBinding, context: Context) {
        type = TYPE_SWITCH

        this.fragmentOrSwitcher = fragment
        this.binderOrSwitcher = binder
        this.context = context
    }

    constructor(binder: ButtonPairBinding, context: Context, switcher: ButtonSwitcher) {
        type = TYPE_BUTTON_PAIR_SWITCHER

        this.fragmentOrSwitcher = binder
        this.binderOrSwitcher = switcher
        this.context = context
    }

    override fun onClick(view: View?) {
        when (type) {
            TYPE_SWITCH -> {
                val fragment = fragmentOrSwitcher as RSVPGuestsFragment
                val binder = binderOrSwitcher as GuestListBaseBinding

                // The transition starts before any view changes, so the visibility and constraint
                // changes below animate. It is limited to the fragment's guest list.
                val transitionSet = AutoTransition()
                transitionSet.addTarget(fragment.binding.guestsList)
                TransitionManager.beginDelayedTransition(binder.root, transitionSet)

                val acceptButton = binder.acceptButton
                val countView = binder.countView

                // Any status other than ACCEPTED, not only NONE, becomes ACCEPTED. A second click
                // therefore clears the filter.
                if (fragment.rsvpStatus == RSVPStatus.ACCEPTED) {
                    fragment.rsvpStatus = RSVPStatus.NONE
                    countView.visibility = View.GONE
                } else {
                    fragment.rsvpStatus = RSVPStatus.ACCEPTED
                    countView.visibility = View.VISIBLE
                    countView.setTextColor(ContextCompat.getColor(context, R.color.admin_rsvp_accepted_color))
                    // Constraining both the left and right edges to the accept button centres the
                    // count horizontally under it. Assigning layoutParams back applies the change.
                    val params = countView.layoutParams as ConstraintLayout.LayoutParams
                    params.leftToLeft = acceptButton.id
                    params.rightToRight = acceptButton.id
                    countView.layoutParams = params
                }

                // The icons are reset first, and then the accept button's image is set. This order
                // keeps the state-specific icon from being overwritten.
                fragment.resetIcons()
                // drawable resources for the unfiltered and the accepted state
                if (fragment.rsvpStatus == RSVPStatus.NONE) {
                    acceptButton.setImageResource(2131165350)
                } else {
                    acceptButton.setImageResource(2131165403)
                }
            }

            TYPE_BUTTON_PAIR_SWITCHER -> {
                val binding = fragmentOrSwitcher as ButtonPairBinding
                val switcher = binderOrSwitcher as ButtonSwitcher

                //adjust button background and text color
                val drawable1 = ContextCompat.getDrawable(context, R.drawable.button_switcher_left_button_shape)
                binding.leftButton.background = drawable1
                // The left text stays white only for an inverted switcher, the same rule the
                // left-button branch applies to the right button.
                binding.leftButton.setTextColor(ContextCompat.getColor(context, if (switcher.isInverted) R.color.white else R.color.admin_section_color))
                val drawable2 = ContextCompat.getDrawable(context, R.drawable.button_switcher_right_button_shape_colored)
                binding.rightButton.background = drawable2
                binding.rightButton.setTextColor(ContextCompat.getColor(context, R.color.white))

                //notify listener if any
                switcher.listener?.invoke(1)
                // The index is set after the listener runs, so the listener sees the previous
                // selection.
                switcher.selectedIndex = 1
            }
        }
    }

    companion object {
        /**
         * These values are private, separate from MultiClickListener's constants, but 0 means the
         * button-pair case in both classes.
         */
        private val TYPE_SWITCH = 1
        private val TYPE_BUTTON_PAIR_SWITCHER = 0
    }
}
