/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type picks a
 * branch of onClick, and that branch casts target to the class it expects, then calls back into
 * it. Each type code must be paired with a target of the matching class, or the cast throws
 * ClassCastException at click time rather than at construction. Codes 0 to 12 have their own
 * branches, and any other code, including a negative one, falls to the else branch, which expects
 * a SubEventRSVPViewHolder. Only the two constructor values are held, so one instance can serve
 * repeated clicks.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SearchListBindingBase
import app.ui.AlertBuilder
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.fragment.dashboard.GuestEditFragment.DeleteDialogCallback
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.fragment.editor.EditRSVPFragment
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.editor.EditSubEventRSVPFragments
import com.garroro.android.ui.fragment.editor.EditWidgetFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.fragment.startup.dateInput
import com.garroro.android.ui.fragment.startup.image
import com.garroro.android.ui.fragment.startup.nameInput
import com.garroro.android.ui.pickers.StatePickerDialog
import com.garroro.android.ui.pickers.WidgetPicker
import com.garroro.android.ui.viewholders.SelectionViewHolder
import com.garroro.android.ui.viewholders.SubEventRSVPViewHolder
import com.garroro.android.ui.viewholders.TextInputViewHolder
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.WidgetLocations
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The target and type are fixed when the listener is built, and every click re-runs the same
 * branch against the same target.
 */
class ActionClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read, so the outcome depends only on type and target.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val t = target as AccessFragment
                t.openCustomDomainRequest()
            }

            1 -> {
                val t = target as GuestEditFragment
                val noValue = GuestEditFragment.NO_VALUE
                val activity = t.baseActivity
                // Editing is allowed only when the activity exists, holds a main event, and that
                // event is not read-only. A null activity also takes the read-only path, where the
                // safe call then does nothing.
                val isEditable = activity?.mainEvent != null && !activity.mainEvent!!.isReadOnly
                if (!isEditable) {
                    t.baseActivity?.showReadOnlyMessage()
                } else {
                    val base = t.baseActivity
                    val applicationContext = base?.applicationContext

                    // The confirmation dialog passes the fragment and the application context to
                    // DeleteDialogCallback, which receives the user's answer. The yes label is set
                    // as the dialog's negative text.
                    AlertBuilder(t.baseActivity!!).apply {
                        title = t.getString(R.string.delete_guest_warning)
                        negativeText = t.getString(R.string.yes)
                        listener = DeleteDialogCallback(t, applicationContext!!)
                    }.create().show()
                }
            }

            2 -> {
                val t = target as SubEventsFragment
                val index = SubEventsFragment.DEFAULT_COUNT
                val activity = t.baseActivity
                // This uses the same editability rule as the guest delete branch: a missing
                // activity, a missing event or a read-only event blocks the save.
                val isEditable = activity?.mainEvent != null && !activity.mainEvent!!.isReadOnly
                if (!isEditable) {
                    t.baseActivity?.showReadOnlyMessage()
                } else {
                    // The flag is set before the coroutine is launched, so saveSubEvents already
                    // sees it as true when it runs.
                    t.saveSucceeded = true

                    // saveSubEvents runs on the main dispatcher in GlobalScope, so the coroutine
                    // is not cancelled along with the fragment.
                    GlobalScope.launch(Dispatchers.Main) {
                        saveSubEvents(t)
                    }
                }
            }

            3 -> {
                val t = target as EditKeyPersonFragment
                EditKeyPersonFragment.onSaveClick(t)
            }

            4 -> {
                val t = target as EditRSVPFragment
                val index = EditRSVPFragment.DEFAULT_VALUE
                val adapter = t.choicesAdapter
                // The new choice is blank and carries the fragment's widgetId. Because it is
                // appended at the end, the inserted position is size - 1; with 3 existing choices
                // it lands at index 3.
                val choice = RSVPWidgetChoice(0, "", 0, t.widgetId)
                val choices = adapter.choices
                choices.add(choice)
                adapter.notifyItemInserted(choices.size - 1)
                t.showSaveAction()
            }

            5 -> {
                val t = target as EditSubEventFragment
                val initial = EditSubEventFragment.ZERO
                val controller = NavHostFragment.findNavController(t)
                val subEventId = t.subEventId
                val checked = t.binding.publicSwitch.isChecked
                // The guest settings screen receives the sub-event id and the current state of the
                // public switch as navigation arguments.
                val bundle = Bundle().apply {
                    putInt("subEventId", subEventId)
                    putBoolean("isPublic", checked)
                }
                controller.navigate(
                    R.id.action_editSubEventFragment_to_settingsSubEventGuestsFragment,
                    bundle,
                    null
                )
            }

            6 -> {
                val t = target as EditSubEventRSVPFragments
                val defaultState = EditSubEventRSVPFragments.DEFAULT_STATE
                val location = WidgetLocations.RSVP
                val bundle = Bundle().apply {
                    putString("TYPE", location.name)
                }
                // The picker learns which widget location to offer through the TYPE argument,
                // which holds the enum name of WidgetLocations.RSVP.
                val picker = WidgetPicker().apply {
                    arguments = bundle
                }

                val defaultTypes =
                    mutableListOf(
                        RSVPWidgetFlag(0, "RSVP_YES", 0, 0)
                    )

                // The listener is set before show, so a picked widget type is reported back to the
                // fragment through WidgetTypeListener.
                picker.listener = EditSubEventRSVPFragments.WidgetTypeListener(t)
                picker.show(t.childFragmentManager, "")
            }

            7 -> {
                val t = target as EditWidgetFragment
                val index = EditWidgetFragment.DEFAULT_INDEX
                val link = t.widgetWithGallery.widgets.link
                // A widget without a link ignores the click; otherwise the activity opens the link
                // as an external site.
                if (link != null) {
                    t.baseActivity?.openExternalSite(link)
                }
            }

            8 -> {
                val t = target as CreateEventTypeFragment
                val locale = Locale.US
                // The entered date is re-encoded from the fragment's displayFormat into yyyy-MM-dd
                // using Locale.US, so the result does not depend on the device locale. Empty or
                // null text gives a null date, and text the display format cannot parse makes
                // parse throw.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
                val text = t.binding.dateInput.text
                val date = if (text.isNullOrEmpty()) {
                    null
                } else {
                    // Convert the displayed date into the API format
                    format.format(t.displayFormat.parse(t.binding.dateInput.text))
                }
                val viewModel = t.viewModel
                viewModel.date = date
                // A null name text is stored as an empty string.
                viewModel.name = t.binding.nameInput.text ?: ""
                if (t.hasImage) {
                    t.binding.image.viewToBitmap()
                }
                val controller = NavHostFragment.findNavController(t)
                val bundle = Bundle()
                val name = t.binding.nameInput.text ?: ""
                // Only the entered name and the converted date come from the form; every other
                // MainEvent constructor argument is a fixed literal.
                bundle.putParcelable(
                    "mainEvent",
                    MainEvent(
                        0, 0, "", name, "", date, null, "", null, "", "", null, 0, false, true, false,
                        false, false, false, false, null, null, false, "", "", 0, null, 0, false, null, null
                    )
                )
                // selectedIndex must lie within eventTypes, or the lookup throws
                // IndexOutOfBoundsException before navigation.
                bundle.putString("eventType", t.eventTypes[t.selectedIndex].type)
                // withImage is passed as true whatever hasImage says.
                bundle.putBoolean("withImage", true)
                controller.navigate(R.id.action_createEventTypeFragment_to_themesFragment2, bundle, null)
            }

            9 -> {
                val t = target as StartFragment
                val tag = StartFragment.initialState
                t.navigateToSignInAccount()
            }

            10 -> {
                val searchList = target as SearchListBindingBase
                val index = StatePickerDialog.DEFAULT_INDEX
                searchList.searchField.setText("")
            }

            11 -> {
                val t = target as SelectionViewHolder
                // The listener receives the row position and the opposite of the checkbox's
                // current state, so an unchecked box reports true. The checkbox itself is not
                // changed here, and adapterPosition is RecyclerView.NO_POSITION if the holder is
                // not bound.
                t.listener.invoke(t.adapterPosition, !t.binding.checkBox.isChecked)
            }

            12 -> {
                val t = target as TextInputViewHolder
                // This branch always reports the ABOUT menu, whatever the row shows.
                t.forwardListener.onMenuSelected(MenuTypes.ABOUT)
            }

            else -> {
                val t = target as SubEventRSVPViewHolder
                val count = SubEventRSVPViewHolder.DEFAULT_COUNT
                t.toggleVisibility()
            }
        }
    }
}
