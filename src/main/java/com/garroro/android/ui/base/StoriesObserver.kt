/*
 * Routes each observed value to one of twelve branches chosen by the integer kind. Each branch
 * casts both the target and the value without checks, so a kind paired with the wrong target or
 * value type throws ClassCastException. Kind 0 builds the navigation menu from enabled sections
 * plus fixed entries and hands it to MenuUpdateTask on the UI thread. The other kinds copy the
 * value into a fragment's fields, views or adapter. The last branch diffs widget types into a
 * picker dialog's adapter. The only state kept between calls is widgetsObservation, which kind 7
 * uses.
 */
package com.garroro.android.ui.base

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.diff.WidgetTypeDiffCallback
import app.model.Account
import app.model.EventToast
import app.model.Section
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.getMenuTitle
import com.garroro.android.repo.NotificationsRepository
import com.garroro.android.ui.fragment.dashboard.DashboardObserver3
import com.garroro.android.ui.fragment.dashboard.GuestFiltersFragment
import com.garroro.android.ui.fragment.dashboard.SettingsToggleListener2
import com.garroro.android.ui.fragment.editor.EditStoryFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsTextWatcher
import com.garroro.android.ui.fragment.editor.section.ToastsSettingsFragment
import com.garroro.android.ui.fragment.editor.section.ToastsSettingsTextWatcher
import com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment
import com.garroro.android.ui.fragment.sections.SubEventFragment
import com.garroro.android.ui.fragment.sections.ToastFragment
import com.garroro.android.ui.fragment.sections.WelcomeFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.MenuTypes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

/** Observer shared by several screens; [kind] selects which screen [target] is and what gets updated. */
class StoriesObserver(val target: View.OnCreateContextMenuListener, val kind: Int) : Observer<Any?> {
    /**
     * Kept across onChanged calls, so kind 7 reuses the same LatestObservation each time a
     * sub-event arrives.
     */
    private val widgetsObservation = LatestObservation()
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                val activity = target as BaseActivity
                val sections = t as List<Section>?
                sections?.size
                // Keeps only enabled sections that have a menu title; a null input gives null
                // here, which the next line replaces with an empty list.
                var list = sections?.filter { (it.type.getMenuTitle(activity) != null) && (it.enabled == 1) }?.toMutableList()
                if (list == null) list = mutableListOf()
                // Fixed entries use ids and weights -2, -1, 101, 102 and 103. For example, with
                // three kept sections, a notification count of 2 and a non-admin user, the menu is
                // HOME, ACCESS_REQUEST, the three sections, DASHBOARD and SIGN_OUT, for 7 items.
                list.add(0, Section(
                        sectionId = -2,
                        title = null,
                        type = MenuTypes.HOME,
                        enabled = 1,
                        weight = -2))
                // The access-request entry appears only when the count is positive, and it sits at
                // index 1, right after HOME.
                val requestCount = NotificationsRepository.notificationCount
                if (requestCount > 0) {
                    list.add(1, Section(
                            sectionId = -1,
                            title = activity.getString(R.string.access_request),
                            type = MenuTypes.ACCESS_REQUEST,
                            enabled = 1,
                            weight = -1))
                }
                // Only current admins get shortcuts; a null user skips this entry.
                if (activity.user?.currentAdmin == true) {
                    list.add(list.size, Section(
                            sectionId = 101,
                            title = activity.getString(R.string.shortcuts),
                            type = MenuTypes.SHORTCUTS,
                            enabled = 1,
                            weight = 101))
                }
                list.add(list.size, Section(
                        sectionId = 102,
                        title = activity.getString(R.string.dashboard),
                        type = MenuTypes.DASHBOARD,
                        enabled = 1,
                        weight = 102))
                // The switch-event entry carries type SIGN_OUT and is always added last.
                list.add(list.size, Section(
                        sectionId = 103,
                        title = activity.getString(R.string.switch_event),
                        type = MenuTypes.SIGN_OUT,
                        enabled = 1,
                        weight = 103))
                // The list is wrapped in a Ref so that MenuUpdateTask reads it only when it runs.
                val listRef = Ref.ObjectRef<MutableList<Section>>()
                listRef.element = list
                // The task runs through the main dispatcher and runOnUiThread, so the adapter is
                // touched only on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    activity.runOnUiThread(MenuUpdateTask(activity, listRef))
                }
            }
            // A null font list is ignored and does not reach the fragment.
            1 -> {
                val fragment = target as BaseStartFragment
                val sections = t as List<app.model.CurrentFont>?
                sections?.let { fragment.onFontsLoaded(it) }
            }
            // A null list becomes empty. Checked ids are cleared before the redraw, so no
            // selection from the old list carries over.
            2 -> {
                val fragment = target as GuestFiltersFragment
                val subEvents = t as List<SubEvent>?
                fragment.subEvents = subEvents ?: emptyList()
                fragment.adapter.apply {
                    this.items = subEvents ?: emptyList()
                    checkedIds.clear()
                    notifyDataSetChanged()
                }
                // Called last, after both the fragment and its adapter hold the new sub-events.
                fragment.applyFilters()
            }
            // A null section sets sectionId to 0.
            3 -> {
                val fragment = target as EditStoryFragment
                val section = t as Section?
                fragment.sectionId = section?.sectionId ?: 0
            }
            // A null section leaves this screen untouched.
            4 -> {
                val fragment = target as RegistrySettingsFragment
                val section = t as Section?
                section?.let {
                    fragment.menuSection = it
                    fragment.binding.switchButton.apply {
                        // isChecked is set before this call attaches its listener, so the new
                        // listener does not see the initial state.
                        isChecked = (it.enabled == 1)
                        setOnCheckedChangeListener(SettingsToggleListener2(fragment, 1))
                    }
                    // A null or empty title fills the editor with its hint text.
                    if (it.title.isNullOrEmpty()) {
                        fragment.binding.editor.setText(fragment.binding.editor.hint)
                    } else {
                        fragment.binding.editor.setText(it.title)
                    }
                    // Attached only after the editor has been filled for this section.
                    fragment.binding.editor.setTextChangedListener(RegistrySettingsTextWatcher(fragment))
                }
            }
            // Works like kind 4, but passes toggle code 2 and uses the toasts text watcher.
            5 -> {
                val fragment = target as ToastsSettingsFragment
                val section = t as Section?
                section?.let {
                    fragment.menuSection = it
                    fragment.binding.switchButton.apply {
                        isChecked = (it.enabled == 1)
                        setOnCheckedChangeListener(SettingsToggleListener2(fragment, 2))
                    }
                    if (it.title.isNullOrEmpty()) {
                        fragment.binding.editor.setText(fragment.binding.editor.hint)
                    } else {
                        fragment.binding.editor.setText(it.title)
                    }
                    fragment.binding.editor.setTextChangedListener(ToastsSettingsTextWatcher(fragment))
                }
            }
            6 -> {
                val fragment = target as ImageSectionGalleryFragment
                // A non-Int value, null included, throws here, unlike the nullable casts in the
                // other branches.
                fragment.currentId = t as Int
            }
            7 -> {
                val fragment = target as SubEventFragment
                val subEvent = t as SubEvent?
                subEvent?.let {
                    // Watches widgets for the fragment's subEventId, not the received sub-event's
                    // id, tied to the view lifecycle. DashboardObserver3 gets code 3 together with
                    // this sub-event.
                    widgetsObservation.observe(MainApp.requireInstance().database.subEventsDao().observeWidgetsForEvent(fragment.subEventId),
                            fragment.viewLifecycleOwner, DashboardObserver3(3, fragment, it))
                }
            }
            8 -> {
                val fragment = target as ToastFragment
                val toast = t as EventToast?
                toast?.let {
                    fragment.binding.descriptionText.text = it.text
                    fragment.binding.actionText.text = fragment.getString(R.string.toast_from_who, it.guestName)
                    // Shows the guest name's first letter, uppercased in the default locale; a
                    // null name shows null.
                    fragment.binding.titleText.text = it.guestName?.take(1)?.uppercase(Locale.getDefault())
                    // The subtitle is left alone for admins or when the user's id equals the
                    // toast's guestId, and hidden otherwise. The !! throws if the fragment has no
                    // activity.
                    if (fragment.baseActivity!!.user.currentAdmin || (fragment.baseActivity!!.user.id == it.guestId)) {
                    } else {
                        fragment.binding.subtitleText.visibility = View.GONE
                    }
                }
            }
            // The nullable section is passed straight to setSectionText.
            9 -> {
                val fragment = target as WelcomeFragment
                val section = t as Section?
                fragment.binding.actionText.setSectionText(section)
            }
            // hasAccount records whether an account arrived.
            10 -> {
                val fragment = target as CreateEventTypeFragment
                val account = t as Account?
                fragment.hasAccount = account != null
                fragment.account = account
            }
            else -> {
                // Reached by any kind outside 0 to 10.
                val dialog = target as WidgetTypePickerDialog
                val widgets = t as List<WidgetType>?
                dialog.adapter.apply {
                    (widgets ?: emptyList()).let { newWidgets ->
                        val diffUtil = DiffUtil.calculateDiff(WidgetTypeDiffCallback(widgetTypes, newWidgets))
                        // The diff is computed against the old widgetTypes before they are
                        // replaced. For example, old [A, B] and new [B] dispatches the removal of
                        // A to the adapter.
                        widgetTypes = newWidgets
                        diffUtil.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }
}
