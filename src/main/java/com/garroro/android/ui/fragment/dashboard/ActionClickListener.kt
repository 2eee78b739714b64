/*
 * Runs one of several click actions chosen by the integer mode given at construction, casting
 * target to the type that mode expects, so a mismatched pair throws ClassCastException only when
 * the view is clicked. Some modes check the screen's state or input first, then hand the save work
 * to helper functions launched on GlobalScope coroutines, on the Main or IO dispatcher. Other
 * modes call a single method on the target directly. Any mode outside 0 to 11 falls through to the
 * MenuEditingViewHolder branch.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.InviteTypeAdapter
import com.garroro.android.ui.adapter.editor.ColorSettingsAdapter
import com.garroro.android.ui.fragment.editor.section.GuestBookSettingsFragment
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.menu.ClickableViewHolder
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.datalayer.enums.MenuTypes
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.ui.AlertBuilder
import com.garroro.android.ui.fragment.dashboard.GuestEditFragment.ResetPasswordDialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens: [mode] selects the action and [target] is the
 * fragment, adapter or view holder it acts on.
 */
class ActionClickListener(val target: Any, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> with(target as AccessFragment) {
                openCustomDomainRequest()
            }
            1 -> with(target as GroupAccessFragment) {
                // If baseActivity is null the event is also null, so the click takes the read-only
                // path and the safe call shows nothing.
                val event = baseActivity?.mainEvent
                // Saving is only allowed when the event is known and editable
                if (event == null || event.isParticipant) {
                    baseActivity?.showReadOnlyMessage()
                    return
                }
                // Granted ids go into the array as strings, so ids 3 and 7 become ["3","7"]. If
                // the adapter is not set, adapter!! throws before anything is sent.
                val json = JsonArray()
                adapter!!.grantedIds.forEach { json.add(it.toString()) }
                // The payload then looks like
                // {"mode":"mod_group","group_id":<groupId>,"subevents":["3","7"],"group_po":<count>}.
                // It is built on the click thread before the coroutine starts.
                val data = JsonObject()
                with(data) {
                    addProperty("mode", "mod_group")
                    addProperty("group_id", groupId)
                    add("subevents", json)
                    addProperty("group_po", count)
                }
                // The application context is read now and passed to the coroutine as a value. If
                // baseActivity is null, the save helper receives null.
                val context = baseActivity?.applicationContext
                GlobalScope.launch(Dispatchers.Main) {
                    groupAccessSaveClick(this@with, data, context)
                }
            }
            2 -> with(target as GuestEditFragment) {
                // The positive button is labelled Cancel and the negative button Send.
                // ResetPasswordDialogCallback is given the fragment to act on the user's choice.
                val dialog = AlertBuilder(baseActivity!!)
                dialog.title = getString(R.string.reset_password_warning, binding.email.text.toString())
                dialog.positiveText = getString(R.string.cancel)
                dialog.negativeText = getString(R.string.send)
                dialog.listener = ResetPasswordDialogCallback(this)
                dialog.create().show()
            }
            3 -> with(target as InviteEditFragment) {
                // Only invite type 0 needs a video link. The text must contain youtube.com or
                // youtu.be, ignoring case. A null link fails both checks because `!= true` treats
                // null as a miss, so the error dialog shows and the save stops.
                if ((binding.list.adapter as InviteTypeAdapter).selectedType == 0) {
                    val url = binding.link.text
                    if (url?.contains("youtube.com", ignoreCase = true) != true && url?.contains("youtu.be", ignoreCase = true) != true) {
                        val dialog = AlertBuilder(baseActivity!!)
                        dialog.negativeText = getString(android.R.string.ok)
                        dialog.title = getString(R.string.error_youtube_link)
                        dialog.create().show()
                        return
                    }
                }
                // A shown time is required: null or empty time text shows an error and stops
                // before any progress indicator appears.
                if (binding.showTime.isChecked) {
                    val date = binding.time.text
                    if (date.isNullOrEmpty()) {
                        val dialog = AlertBuilder(baseActivity!!)
                        dialog.negativeText = getString(android.R.string.ok)
                        dialog.title = getString(R.string.error_date_is_empty)
                        dialog.create().show()
                        return
                    }
                }
                val ctx = baseActivity?.applicationContext
                // Progress is shown on both paths. With a photo, the save runs in an IO coroutine.
                // Without one, sendChanges runs at once on the click thread with a null second
                // argument.
                baseActivity?.showProgress()
                if (photo != null) {
                    GlobalScope.launch(Dispatchers.IO) {
                        inviteEditSaveClick(this@with, ctx)
                    }
                } else {
                    sendChanges(ctx, null)
                }
            }
            4 -> with(target as ThemeFragment) {
                if (event.isParticipant) {
                    baseActivity?.showReadOnlyMessage()
                } else {
                    // isSaving is set true before launching, so later clicks start no second save
                    // until something sets it false again. Participants never reach this flag.
                    if (!isSaving) {
                        isSaving = true
                        val context = baseActivity?.applicationContext
                        GlobalScope.launch(Dispatchers.Main) {
                            themeSaveClick(
                                this@with,
                                context
                            )
                        }
                    }
                }
            }
            5 -> with(target as ColorSettingsAdapter) {
                // "%06X" pads to six upper-case hex digits, so 0xFF0000 formats as "#FF0000". The
                // entry is appended last, so the inserted position is size - 1, and then the new
                // order is saved.
                val color = String.format("#%06X", 0xFF0000)
                this.colors.add(color)
                this.notifyItemInserted(this.colors.size - 1)
                this.saveOrder()
            }
            6 -> GuestBookSettingsFragment.onSaveClick(target as GuestBookSettingsFragment)
            7 -> StoriesSettingsFragment.onSaveClick(target as StoriesSettingsFragment)
            8 -> (target as CreateEventTypeFragment).onSaveSettings()
            9 -> with(target as PaymentRequestLifeFragment) {
                // This mode only ticks the second checkbox and starts no save or navigation.
                binding.checkboxTwo.isChecked = true
            }
            10 -> (target as StartFragment).navigateToAccountDashboard()
            // The view holder's listener is called with no argument. The else branch passes
            // MenuTypes.RSVP_MANAGER.
            11 -> (target as ClickableViewHolder).listener()
            else -> (target as MenuEditingViewHolder).listener(MenuTypes.RSVP_MANAGER)
        }
    }
}
