/*
 * Handles a click in one of two ways, chosen by id. With id 0 it toggles a "maybe" RSVP filter on
 * an RSVPGuestsFragment. With any other id it switches an event editor form from its venue group
 * to its date group. type and item are untyped and cast per branch, so the caller must match them
 * to id: a fragment plus a GuestListBaseBinding for 0, or an EventEditorBinding as type otherwise.
 * A mismatch throws ClassCastException when clicked. Both branches begin a delayed transition
 * before changing views, so the changes that follow are animated.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.model.enums.RSVPStatus
import app.databinding.EventEditorBinding
import app.databinding.GuestListBaseBinding

class DashboardClickListener4(val type: Any, val item: Any, val context: Context, val id: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> with(item as GuestListBaseBinding) {
                val fragment = type as RSVPGuestsFragment
                // Only the guests list is targeted, so only its changes animate; the transition
                // must begin before the state changes below so the starting layout is captured.
                TransitionManager.beginDelayedTransition(
                    root,
                    AutoTransition().addTarget(fragment.binding.guestsList)
                )
                // Toggle the "maybe" filter
                val value = RSVPStatus.MAYBE
                // Tapping again clears the filter: NONE or another status goes to MAYBE and shows
                // the count in the maybe color, while MAYBE goes back to NONE and hides the count.
                if (fragment.rsvpStatus == value) {
                    fragment.rsvpStatus = RSVPStatus.NONE
                    countView.isVisible = false
                } else {
                    fragment.rsvpStatus = value
                    countView.isVisible = true
                    countView.setTextColor(
                        ContextCompat.getColor(context, R.color.admin_rsvp_maybe_color)
                    )
                    // The count view is anchored to maybeButton through its left and right edges.
                    countView.layoutParams = (countView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftToLeft = maybeButton.id
                        rightToRight = maybeButton.id
                    }
                }
                // The maybe icon is set after resetIcons so it is applied last, and it reflects
                // the status just chosen: off for NONE, white otherwise.
                fragment.resetIcons()
                maybeButton.setImageResource(
                    if (fragment.rsvpStatus == RSVPStatus.NONE) R.drawable.ic_maybe_off
                    else R.drawable.ic_maybe_white
                )
            }
            else -> with(type as EventEditorBinding) {
                // A null transition makes TransitionManager use its default transition on
                // formLayout.
                TransitionManager.beginDelayedTransition(
                    formLayout,
                    null
                )
                venueGroup.isGone = true
                dateGroup.isVisible = true
                // Each icon follows its paired label: the avatar shows only when emailLabel has
                // text, and the other two icons hide when captionLabel or countLabel is null or
                // empty.
                avatarImage.isVisible =
                    !emailLabel.text.isNullOrEmpty()
                secondIconImage.isGone =
                    captionLabel.text.isNullOrEmpty()
                iconImage.isGone = countLabel.text.isNullOrEmpty()
                sectionView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.admin_section_color)
                )
                bottomDivider.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.admin_gold_disabled)
                )
            }
        }
    }

}
