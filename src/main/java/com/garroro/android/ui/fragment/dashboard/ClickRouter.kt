/*
 * Routes clicks from many screens through one listener type, using the tag fixed at construction
 * to decide which type the receiver is cast to and which of its methods runs. The receiver and tag
 * must be paired to match when the listener is created; a mismatch only fails when the click
 * happens, as a ClassCastException. Tags 0 and 1 check read-only state before launching a save on
 * the main dispatcher. Other tags navigate, forward the click, or pass the adapter position to a
 * callback. Any tag other than 0 to 14 falls to the event-type view holder branch.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditRSVPFragment
import com.garroro.android.ui.fragment.editor.EditSubEventRSVPFragments
import com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.AdapterItemViewHolder
import com.garroro.android.ui.viewholders.SelectionViewHolder
import com.garroro.android.ui.viewholders.SubEventRSVPViewHolder

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.databinding.EventEditorBinding
import app.databinding.FormInputBinding

import eventtype.EventTypeViewHolder as ItemViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Shared click listener: tag selects which screen's action runs on receiver.
class ClickRouter(@JvmField val receiver: Any, @JvmField val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val f = receiver as FontsFragment
                // A read-only event only shows the message, so saveFonts is never reached for it.
                if (f.event.isReadOnly) {
                    f.getBaseActivity()?.showReadOnlyMessage()
                } else {
                    // The application context is read once at click time and handed to the
                    // coroutine.
                    val ctx = f.getBaseActivity()?.applicationContext
                    GlobalScope.launch(Dispatchers.Main) { f.saveFonts(ctx) }
                }
            }
            1 -> {
                val f = receiver as GuestAccessFragment
                // Comparing with false means a missing activity or missing main event also counts
                // as read-only, so saving runs only when isReadOnly is explicitly false.
                if (f.getBaseActivity()?.mainEvent?.isReadOnly != false) {
                    f.getBaseActivity()?.showReadOnlyMessage()
                } else {
                    val subeventsJson = JsonArray()
                    // Each access entry is stored as a string of its integer value; for example,
                    // entries 2 and 5 give the payload
                    // {"guests":[{"id":guestId,"subevents":["2","5"]}]}.
                    for (index in f.accessList) {
                        subeventsJson.add(index.toInt().toString())
                    }
                    val guestJson = JsonObject()
                    guestJson.addProperty("id", f.guestId)
                    guestJson.add("subevents", subeventsJson)
                    val guestsArray = JsonArray()
                    guestsArray.add(guestJson)
                    val payload = JsonObject()
                    payload.add("guests", guestsArray)
                    val ctx = f.getBaseActivity()?.applicationContext
                    GlobalScope.launch(Dispatchers.Main) { f.saveGuestAccess(payload, ctx!!) }
                }
            }
            2 -> {
                val f = receiver as InviteNewFragment
                // Any exception from navigate is discarded, so a failed navigation leaves the
                // current screen showing.
                try {
                    f.findNavController().navigate(R.id.action_inviteNewFragment_to_invitesFragment, null, null)
                } catch (ignored: Exception) { }
            }
            3 -> {
                val f = receiver as RSVPGroupFragment
                f.navigateToAnswer()
            }
            4 -> {
                val f = receiver as SubEventsFragment
                // The editor is opened with subEventId set to 0 in its argument bundle.
                f.findNavController()
                    .navigate(R.id.action_subEventsFragment_to_editSubEventFragment, Bundle().apply { putInt("subEventId", 0) }, null)
            }
            // The same clicked view is passed on to the fragment's own action listener.
            5 -> {
                (receiver as EditRSVPFragment).getActionClickListener().onClick(view)
            }
            6 -> {
                val b = receiver as EventEditorBinding
                // Reuses whatever click handling is attached to priceText rather than repeating it
                // here.
                b.priceText.performClick()
            }
            7 -> {
                (receiver as EditSubEventRSVPFragments).onSaveClick()
            }
            8 -> {
                val f = receiver as GallerySettingsFragment
                // The camera permission request is made through the shared photo controller, with
                // the hosting activity and this fragment as its arguments.
                MainApp.Companion.requireInstance().photoController
                    .requestCameraPermissions(f.getBaseActivity()!!, f, false)
            }
            9 -> {
                val f = receiver as CreateEventTypeFragment
                f.onNameLabelClick()
            }
            10 -> {
                val f = receiver as StartFragment
                f.navigateToSignInAccount()
            }
            11 -> {
                val vh = receiver as SelectionViewHolder
                val position = vh.adapterPosition
                // The new value is the opposite of the checkbox's current state, and the box
                // itself is not toggled here; for example, a checked box at position 2 calls the
                // callback with (2, false).
                val newValue = !vh.binding.checkBox.isChecked
                vh.onSelectionChanged.invoke(position, newValue)
            }
            12 -> {
                val vh = receiver as AdapterItemViewHolder
                // Tells the listener which row was chosen, by its current adapter position.
                vh.listener.onFontSelected(vh.adapterPosition)
            }
            13 -> {
                val b = receiver as FormInputBinding
                b.editText.requestFocus()
            }
            14 -> {
                val vh = receiver as SubEventRSVPViewHolder
                vh.toggleVisibility()
            }
            else -> {
                // The fallback branch reports the holder's adapter position to its item-click
                // callback.
                val vh = receiver as ItemViewHolder
                vh.onItemClick.invoke(vh.adapterPosition)
            }
        }
    }
}
