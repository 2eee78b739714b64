/*
 * Dispatches clicks by a fixed action code to share, navigation, filter, clear, selection and menu
 * behaviours across several fragments and view holders. target and data are cast to the types each
 * branch needs, so the code and objects must match. Any code above 6 or below 0 falls into the
 * MenuIconViewHolder branch. data may be null only in action 5, which casts to a nullable type.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.hideSoftInput
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.pickers.StatePickerViewHolder
import com.garroro.android.ui.viewholders.menu.MenuIconViewHolder
import com.garroro.android.ui.viewholders.menu.MenuKeyPeopleViewHolder
import com.garroro.android.ui.viewholders.menu.MenuNotificationsViewHolder
import app.databinding.EventEditorBinding
import app.databinding.GuestListBaseBinding
import app.databinding.WebsiteSettingsBindingBase
import app.model.Guest
import app.model.Notification2
import app.model.Section
import app.model.USState

class MultiActionClickListener(private val action: Int, private val target: Any, private val data: Any?) : View.OnClickListener
{
    override fun onClick(p0: View?) {
        when (action)
        {
            0 ->
            {
                val thiz = target as AccessFragment
                val accessCode = data as WebsiteSettingsBindingBase

                val code = accessCode.accessCode.text.toString()
                // A null or empty customDomain counts as the public website being enabled, so the
                // website field is shared. Otherwise the customDomain field is shared.
                val isPublicWebsiteEnabled = thiz.event.customDomain.isNullOrEmpty()

                val website = if (isPublicWebsiteEnabled) accessCode.website.text.toString() else accessCode.customDomain.text.toString()
                thiz.shareCodeAndWebsite(code, website)
            }
            1 ->
            {
                val thiz = target as GuestEditFragment
                val guestId = data as Guest

                // The RSVP answer screen receives the guest's id and group id, and isAdmin is
                // always false from this path.
                thiz.findNavController().navigate(R.id.action_guestEditFragment_to_RSVPAnswerFragment, Bundle().also {
                    it.putInt("guestId", guestId.id)
                    it.putInt("groupId", guestId.groupId)
                    it.putBoolean("isAdmin", false)
                })
            }
            2 ->
            {
                val thiz = target as RSVPGuestsFragment
                val guestsListBinding = data as GuestListBaseBinding

                // addTarget limits the animated transition to guestsList. beginDelayedTransition
                // has to run before the visibility and layout changes below so it can capture
                // them.
                val transition = AutoTransition().also { it.addTarget(thiz.binding.guestsList) }
                TransitionManager.beginDelayedTransition(guestsListBinding.root, transition)

                // Toggles between the EMPTY status filter and no filter
                if ( thiz.rsvpStatus == RSVPStatus.EMPTY )
                {
                    // Going back to NONE hides the count, while choosing EMPTY shows it in white,
                    // aligned on emptyView.
                    thiz.rsvpStatus = RSVPStatus.NONE
                    guestsListBinding.countView.visibility = View.GONE
                } else {
                    thiz.rsvpStatus = RSVPStatus.EMPTY
                    guestsListBinding.countView.visibility = View.VISIBLE
                    guestsListBinding.countView.setTextColor(Color.WHITE)

                    // Constraining both the left and right edges to emptyView centres countView
                    // horizontally on it. The params are set back so the view is laid out again.
                    val layoutParams = guestsListBinding.countView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftToLeft = guestsListBinding.emptyView.id
                    layoutParams.rightToRight = guestsListBinding.emptyView.id

                    guestsListBinding.countView.layoutParams = layoutParams
                }

                // Runs in both branches, after rsvpStatus has its new value.
                thiz.resetIcons()
            }
            3 ->
            {
                val binding = target as EventEditorBinding
                val thiz = data as EditSubEventFragment

                // Empties emailLabel and hides avatarImage (the clear button), then shows the save action. The
                // label is clicked last, so its own click handling runs after the clearing.
                binding.emailLabel.text = ""
                binding.avatarImage.visibility = View.GONE

                thiz.showSaveAction()
                binding.emailLabel.performClick()
            }
            4 ->
            {
                val thiz = target as StatePickerViewHolder
                val state = data as USState

                thiz.binding.apply {
                    // Closes the keyboard using the text view's window token before reporting the
                    // choice.
                    textView.context.hideSoftInput(textView.windowToken)

                    // The literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, and toInt
                    // keeps the same ARGB bits as a negative Int.
                    root.setBackgroundColor(0xFFCCCCCC.toInt())
                    thiz.listener.onStateSelected(state)
                }
            }
            5 ->
            {
                val thiz = target as MenuNotificationsViewHolder
                // A null notification is reported with id 0, and true is passed as the second
                // argument.
                val notification = data as Notification2?

                thiz.requestListener.onRequestAction(notification?.id ?: 0, true)
            }
            6 ->
            {
                val thiz = target as MenuKeyPeopleViewHolder
                val section = data as Section

                // This branch and the fallback both forward the section's type to the holder's
                // onMenuClick.
                thiz.onMenuClick.invoke(section.type)
            }
            else ->
            {
                val thiz = target as MenuIconViewHolder
                val section = data as Section

                thiz.onMenuClick.invoke(section.type)
            }
        }
    }
}
