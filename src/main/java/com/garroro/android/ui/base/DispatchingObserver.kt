/*
 * Routes LiveData updates to one of eleven screen handlers, using the integer code fixed at
 * construction. Each handler casts the untyped context and value to that screen's types, then
 * writes fields or views. A branch either stores the value and calls the screen's refresh method,
 * or diffs a list against the adapter's current items and dispatches the changes. No state is kept
 * between calls. Any action outside 0 to 9 falls through to the account dashboard branch, and a
 * context of the wrong type throws ClassCastException at its cast.
 */
package com.garroro.android.ui.base

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import app.ui.adapters.GuestBookAdapter
import app.ui.adapters.WidgetListAdapter
import app.diff.EventsDiffCallback
import app.diff.GuestBookDiffCallback
import app.model.Section
import app.model.WeddingInvitation

import com.garroro.android.AppConstants
import com.garroro.android.R
import com.garroro.android.ui.adapter.login.SignInInvitationWrapAdapter
import com.garroro.android.ui.fragment.dashboard.GuestFiltersFragment
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment
import com.garroro.android.ui.fragment.dashboard.SettingsToggleListener
import com.garroro.android.ui.fragment.editor.EditPhotoTitleFragment
import com.garroro.android.ui.fragment.editor.section.CountSettingsFragment
import com.garroro.android.ui.fragment.editor.section.CountSettingsTextWatcher
import com.garroro.android.ui.fragment.sections.CountdownFragment
import com.garroro.android.ui.fragment.sections.GuestBookFragment
import com.garroro.android.ui.fragment.sections.KeyPeopleFragment
import com.garroro.android.ui.fragment.sections.RegistryFragment
import com.garroro.android.ui.fragment.sections.ToastsListFragment
import com.garroro.android.ui.fragment.startup.AccountDashboardFragment
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.android.ui.fragment.sections.backgroundEmpty
import com.garroro.android.ui.fragment.sections.messageEmpty

/**
 * Observer shared by several screens: [action] selects which screen [ctx] is and how the
 * observed value is applied to it. Observed lists are cast to List<Nothing>, which fits
 * any read-only List target.
 */
class DispatchingObserver(val ctx: Any?, val action: Int) : Observer<Any?> {
    /**
     * Runs on every emission; the branch depends only on action, never on the runtime type of the
     * value.
     */
    override fun onChanged(it: Any?) {
        when (action) {
            0 -> {
                val ctxBaseActivity: BaseActivity = ctx as BaseActivity
                // A null list becomes an empty one, so sections is never assigned null.
                val it: List<WeddingInvitation>? = it as List<WeddingInvitation>?
                ctxBaseActivity.sections = it ?: kotlin.collections.emptyList<WeddingInvitation>()
            }
            1 -> {
                val ctxGuestFiltersFragment: GuestFiltersFragment = ctx as GuestFiltersFragment
                val it: List<Nothing> = it as List<Nothing>
                ctxGuestFiltersFragment.guestSubEventLinks = it
                // Filtering runs only after the new links are stored, so it sees the fresh value
                // rather than the previous one.
                ctxGuestFiltersFragment.applyFilters()

            }
            2 -> {
                val ctxGuestsAllFragment: GuestsAllFragment = ctx as GuestsAllFragment
                val it: List<Nothing> = it as List<Nothing>
                val refreshLayout = ctxGuestsAllFragment.binding.refreshLayout
                // The pull-to-refresh spinner is stopped on every emission, whether the list is
                // empty or not.
                refreshLayout.isRefreshing = false
                ctxGuestsAllFragment.guests = it
                // The guests are stored before filtering so the filtered view is rebuilt from the
                // new list.
                ctxGuestsAllFragment.applyFilters()

            }
            3 -> {
                val ctxEditPhotoTitleFragment: EditPhotoTitleFragment = ctx as EditPhotoTitleFragment
                val it: Section? = it as Section?
                if (it != null) {
                    ctxEditPhotoTitleFragment.menuSection = it
                }

            }
            4 -> {
                val ctxCountSettingsFragment: CountSettingsFragment = ctx as CountSettingsFragment
                val sec: Section? = it as Section?
                if (sec != null) {
                    ctxCountSettingsFragment.menuSection = sec
                    // enabled is an integer flag; only the value 1 checks the toggle, so 0 or any
                    // other value leaves it unchecked.
                    ctxCountSettingsFragment.binding.toggle.isChecked = sec.enabled == 1
                    // This listener is attached after isChecked is written, so it does not receive
                    // the state set by this same emission; a new listener is created each time.
                    ctxCountSettingsFragment.binding.toggle.setOnCheckedChangeListener(SettingsToggleListener(
                        ctxCountSettingsFragment, 2))
                    if (sec.title.isNullOrEmpty()) {
                        // A null or empty title falls back to the editor's hint, so the field
                        // shows the default label as real text.
                        ctxCountSettingsFragment.binding.editor.setText(ctxCountSettingsFragment.binding.editor.hint)
                    } else {
                        ctxCountSettingsFragment.binding.editor.setText(sec.title)
                    }
                    // The watcher is attached after setText, so the text written above comes
                    // before this watcher exists.
                    val textWatcher: CountSettingsTextWatcher = CountSettingsTextWatcher(ctxCountSettingsFragment)
                    ctxCountSettingsFragment.binding.editor.setTextChangedListener(textWatcher)
                }

            }
            5 -> {
                val ctxCountdownFragment: CountdownFragment = ctx as CountdownFragment
                val it: Section? = it as Section?
                ctxCountdownFragment.sectionText = it
                ctxCountdownFragment.updateTitle()
            }
            6 -> {
                val ctxGuestBookFragment: GuestBookFragment = ctx as GuestBookFragment
                val it: List<Nothing>? = it as List<Nothing>?
                val adapter: GuestBookAdapter = ctxGuestBookFragment.adapter!!
                val guestBook = it ?: kotlin.collections.emptyList<Nothing>()
                // The diff reads the adapter's old items before they are replaced; if items were
                // assigned first, the callback would compare the new list with itself and report
                // no changes.
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(GuestBookDiffCallback(adapter.items, guestBook))
                adapter.items = guestBook
                // Updates are dispatched after assignment so the adapter reads the new items when
                // notified.
                diffResult.dispatchUpdatesTo(adapter)
                // Checks the raw value, so both null and an empty list show the empty-state views.
                if (it.isNullOrEmpty()) {
                    ctxGuestBookFragment.binding.backgroundEmpty.visibility = View.VISIBLE
                    ctxGuestBookFragment.binding.messageEmpty.visibility = View.VISIBLE
                } else {
                    ctxGuestBookFragment.binding.backgroundEmpty.visibility = View.GONE
                    ctxGuestBookFragment.binding.messageEmpty.visibility = View.GONE
                }
            }
            // The cast to RepoStatus is checked, so a value of any other type throws here.
            7 -> {
                (ctx as KeyPeopleFragment).updateStatus(
                    it as RepoStatus)
            }
            8 -> {
                val ctxRegistryFragment: RegistryFragment = ctx as RegistryFragment
                val widgets: List<Nothing> = it as List<Nothing>
                val refreshLayout = ctxRegistryFragment.binding.refreshLayout
                refreshLayout.isRefreshing = false
                val adapter: WidgetListAdapter = ctxRegistryFragment.adapter
                adapter.updateWidgets(widgets)
                // The empty view is hidden whatever the size of the widget list.
                ctxRegistryFragment.binding.emptyView.visibility = View.GONE
            }
            // The list is handed over unchanged; this branch does no null handling.
            9 -> {
                (ctx as ToastsListFragment).updateToasts(
                    it as List<Nothing>)
            }
            else -> {
                val ctxAccountDashboardFragment: AccountDashboardFragment = ctx as AccountDashboardFragment
                val it: List<Nothing>? = it as List<Nothing>?
                val adapter: SignInInvitationWrapAdapter = ctxAccountDashboardFragment.eventsAdapter
                val events = it ?: kotlin.collections.emptyList<Nothing>()
                // As in action 6, the old events are read before adapter.events is reassigned.
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(EventsDiffCallback(adapter.events, events))
                adapter.events = events
                diffResult.dispatchUpdatesTo(adapter)
                if (AppConstants.ONE == 1) {
                    // The plural form is chosen from the raw list size, with null counted as 0.
                    ctxAccountDashboardFragment.binding.labelOne.setText(ctxAccountDashboardFragment.resources.getQuantityText(R.plurals.my_wedding_lowercase, it?.size ?: 0))
                }

            }
        }
    }
}
