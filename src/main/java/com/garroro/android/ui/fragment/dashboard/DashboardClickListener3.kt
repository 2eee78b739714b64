/*
 * Maps the constructor's integer type to one click action and casts the target to the class that
 * action needs, so type and target must be paired or the cast throws ClassCastException. Type 0
 * checks the co-admin form and passes the typed password to PasswordConfirmListener, 1 toggles
 * selection of all guests, 2 shares an invite card, 3 to 6 forward to save or selection handlers,
 * and any other type clears a search field.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.SearchListBindingBase
import app.ui.AlertBuilder
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditWidgetFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.viewToBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class DashboardClickListener3(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> saveClick(target as CoAdminsAddFragment)
            1 -> selectAll(target as GuestsAllFragment)
            2 -> shareClick(target as InviteNewFragment)
            3 -> EditWidgetFragment.saveWidget(target as EditWidgetFragment)
            4 -> RegistrySettingsFragment.saveClick(target as RegistrySettingsFragment)
            5 -> (target as CreateEventTypeFragment).saveClick()
            6 -> selectFullPackage(target as PaymentRequestLifeFragment)
            else -> clear(target as SearchListBindingBase)
        }
    }

    private fun saveClick(fragment: CoAdminsAddFragment) {
        val event = fragment.baseActivity?.mainEvent
        // A missing main event is handled the same as a read-only one: only the message is shown
        // and no dialog opens.
        if (event == null || event.isReadOnly) {
            fragment.baseActivity?.showReadOnlyMessage()
            return
        }
        val binding = fragment.binding
        if (!binding.firstEditor.text.isNullOrEmpty()
            && !binding.secondEditor.text.isNullOrEmpty()
            && !binding.thirdEditor.text.isNullOrEmpty()
        ) {
            // Spinner positions after the sixth item are shifted further
            val role = if (binding.spinner.selectedItemPosition > 5) {
                // Positions 0 to 5 become roles 1 to 6, while position 6 becomes 12 and position 7
                // becomes 13, so the values 7 to 11 are never produced.
                binding.spinner.selectedItemPosition + 6
            } else {
                binding.spinner.selectedItemPosition + 1
            }
            val email = binding.thirdEditor.text.toString()
            val firstName = binding.firstEditor.text.toString()
            val lastName = binding.secondEditor.text.toString()
            val builder = AlertBuilder(fragment.baseActivity!!)
            builder.title = fragment.getString(R.string.co_admins_change_requires_password)
            val hint = fragment.getString(R.string.enter_current_password)
            builder.hasInput = true
            builder.inputText = hint
            builder.isPassword = true
            // The typed password reaches the listener through the negative button (AlertBuilder).
            builder.positiveText = fragment.getString(R.string.cancel_upper_first)
            builder.negativeText = fragment.getString(R.string.save)
            // The listener calls onAddConfirmed with the role, email and names captured here only
            // for a non-empty password; an empty one shows a toast instead.
            builder.listener = PasswordConfirmListener(fragment, role, email, firstName, lastName)
            builder.create().show()
            return
        }
        // Reached when any of the three fields is null or empty.
        val builder = AlertBuilder(fragment.baseActivity!!)
        builder.positiveText = fragment.getString(R.string.ok)
        builder.title = fragment.getString(R.string.names_is_empty).lowercase(Locale.US)
        builder.create().show()
    }

    private fun selectAll(fragment: GuestsAllFragment) {
        val adapter = fragment.adapter
        val selected = adapter.selectedGuests
        // When all guests are selected, the click deselects them all; otherwise it selects every
        // guest. For example, 3 of 5 selected becomes 5 of 5, and 5 of 5 becomes none.
        if (selected.size() == adapter.guests.size) {
            selected.clear()
        } else {
            for (guest in adapter.guests) {
                // Keyed by guest id, so already selected guests are overwritten rather than
                // duplicated, with the group id as the value, as the adapter keeps it.
                selected.put(guest.id, guest.groupId)
            }
        }
        // hasConflict is refreshed before the listener reads it.
        adapter.updateConflictFlag()
        adapter.listener.onSelectionChanged(selected, adapter.hasConflict)
        adapter.notifyDataSetChanged()
    }

    private fun shareClick(fragment: InviteNewFragment) {
        if (fragment.invite.imageUrl.isEmpty()) {
            // The first card must be laid out to be snapshotted; if it is not, the click does
            // nothing.
            if (fragment.binding.cardsRecycler.layoutManager?.findViewByPosition(0) != null) {
                val bitmap = fragment.binding.cardsRecycler.layoutManager!!.findViewByPosition(0)!!.viewToBitmap()
                // The bitmap is kept in the view model even when the event is read-only and
                // nothing is saved.
                fragment.inviteViewModel.cardBitmap = bitmap
                if (fragment.event.isReadOnly) {
                    fragment.baseActivity?.showReadOnlyMessage()
                } else {
                    // The context is read on the main thread before the IO coroutine starts, and
                    // saveCard runs off the main thread after the progress indicator is shown.
                    val context = fragment.baseActivity?.applicationContext
                    fragment.baseActivity?.showProgress()
                    GlobalScope.launch(Dispatchers.IO) {
                        fragment.saveCard(bitmap!!, context)
                    }
                }
            }
        } else {
            // An invite that already has an image URL is shared directly, without a new snapshot.
            fragment.shareInvite(fragment.invite.imageUrl)
        }
    }

    private fun selectFullPackage(fragment: PaymentRequestLifeFragment) {
        fragment.binding.fullPackageOption.isChecked = true
    }

    private fun clear(binding: SearchListBindingBase) {
        binding.searchInput.setText("")
    }
}
