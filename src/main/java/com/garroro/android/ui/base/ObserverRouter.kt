/*
 * Routes one observed value to one of many screens. Each ObserverRouter holds a screen object and
 * an integer kind. Every onChanged call casts both the target and the incoming value to the types
 * that kind expects, then updates that screen's fields, adapters or views. The kind is fixed at
 * construction, so one instance always drives the same handler, and a target or value of the wrong
 * type for its kind fails at the cast. Kinds 0 to 16 have their own handlers, and any other number
 * goes to the StartFragment handler.
 */
package com.garroro.android.ui.base

import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.gallery.GalleryImage
import com.garroro.android.R
import com.garroro.android.getMenuTitle
import com.garroro.android.ui.adapter.dashboard.SubEventsRSVPAdapter
import com.garroro.android.ui.adapter.editor.StoryAdapter
import com.garroro.android.ui.fragment.dashboard.BroadcastHistoryFragment
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment
import com.garroro.android.ui.fragment.dashboard.RSVPStatFragment
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.fragment.editor.SettingsSubEventGuestsFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.GuestBookSettingsFragment
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.gallery.ItemGalleryFragment
import com.garroro.android.ui.fragment.sections.MainLoopFragment
import com.garroro.android.ui.fragment.sections.StoriesFragment
import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment
import com.garroro.android.ui.fragment.startup.InvitationsFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.datalayer.db.dto.MainEvent
import app.model.Story
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import app.diff.ColumnDiffCallback
import app.diff.ItemDiffCallback
import app.model.CoverItem
import app.model.KeyPerson
import app.model.Section
import loading.LoadState

/**
 * Shared observer that forwards a LiveData value to [target]; [kind] selects
 * which screen's handler runs.
 */
class ObserverRouter(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Runs once for each new value. Most handlers ignore a null value or treat it as an empty
     * list, while kinds 3, 11, 12 and 15 cast the value to non-null types.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            0 -> {
                val activity  = target as BaseActivity
                val mainEvent = value as MainEvent?
                if (mainEvent != null) {
                    activity.mainEvent = mainEvent
                    // The first non-null event passes 0 to onDataLoaded and later ones pass 3,
                    // because isSectionsLoaded is read here and set true on the next line.
                    // onDataLoaded runs only when isDataReady returns true.
                    val switch = if (activity.isSectionsLoaded) 3 else 0
                    activity.isSectionsLoaded = true
                    if (activity.isDataReady()) {
                        activity.onDataLoaded(switch)
                    }
                }
            }

            1 -> {
                val fragment  = target as BaseStartFragment
                val mainEvent = value as MainEvent?
                if (mainEvent != null) fragment.onEventLoaded(mainEvent)
            }

            2 -> {
                val fragment = target as BroadcastHistoryFragment
                val state    = value as LoadState?
                TransitionManager.beginDelayedTransition(fragment.binding.container)
                when (state) {
                    is LoadState.Error -> fragment.binding.emptyText.setText(state.text)
                    is LoadState.Loading -> fragment.binding.emptyText.setText(R.string.loading)
                    else -> fragment.binding.emptyText.setText(R.string.broadcasts_empty)
                }
            }

            3 -> {
                val fragment = target as GuestsAllFragment
                val data     = value as List<app.model.GuestAccess>
                // The list is stored before applyFilters runs, so the filters work on the new
                // rsvps.
                fragment.rsvps = data
                fragment.applyFilters()
            }

            4 -> {
                val fragment        = target as RSVPStatFragment
                val adapter         = fragment.subEventsAdapter
                // The value is not read here. Every sub-event row is redrawn with the
                // ACCESS_CHANGE payload, so the adapter can refresh only the access part of each
                // row instead of rebinding it fully.
                adapter.subEvents.forEachIndexed { index, _ ->
                    adapter.notifyItemChanged(index, SubEventsRSVPAdapter.Payload.ACCESS_CHANGE)
                }
            }

            5 -> {
                val fragment    = target as EditKeyPersonFragment
                // A null section sets coupleId to 0.
                val coupleSection = value as Section?
                fragment.coupleId = coupleSection?.sectionId ?: 0
            }

            6 -> {
                val fragment = target as SettingsSubEventGuestsFragment
                val subEvent = value as SubEvent?
                if (subEvent != null) {
                    // A null sub-event leaves the header text as it was.
                    fragment.binding.header.text = subEvent.name
                }
            }

            7 -> {
                val fragment  = target as CoverSettingsFragment
                val coverItem = value as CoverItem?
                if (coverItem != null) {
                    val b = fragment.binding

                    b.fontSizeEditor.setText(coverItem.title1)
                    b.titleEditor.setText(coverItem.title2)
                    b.spinner.isEnabled      = coverItem.hasBg
                    b.showDateSwitch.isChecked = coverItem.hasBg
                    b.showIconSwitch.isChecked  = coverItem.hasRSVP
                    b.showTitleSwitch.isChecked = coverItem.hasAddress
                    b.showCountSwitch.isChecked = coverItem.hasDate
                    b.descriptionEditor.setText(coverItem.text)
                    b.fontColorEditor.setText(coverItem.video)
                    b.switcher.setSelectedButton(coverItem.sliderType)

                    // The stored text and background colors are looked up by their position in
                    // colorKeys. An empty color, or one not found in the list, leaves that
                    // spinner's selection and the stored index unchanged.
                    val colors = fragment.colorKeys
                    coverItem.colorText.takeIf { it.isNotEmpty() }?.let { color ->
                        colors.indexOf(color).takeIf { it >= 0 }?.let { idx ->
                            b.fontSpinner.setSelection(idx)
                            fragment.selectedStyle = idx
                        }
                    }
                    coverItem.colorBg.takeIf { it.isNotEmpty() }?.let { color ->
                        colors.indexOf(color).takeIf { it >= 0 }?.let { idx ->
                            b.spinner.setSelection(idx)
                            fragment.selectedTemplate = idx
                        }
                    }

                    // updateUi runs only after every control and both selected indices have been
                    // set.
                    fragment.updateUi()
                }
            }

            8 -> {
                val fragment = target as GuestBookSettingsFragment
                val section  = value as Section?
                if (section != null) {
                    fragment.menuSection = section
                    val b = fragment.binding
                    // Only enabled == 1 turns the switch on. A null or empty title puts the
                    // editor's hint text in as its value.
                    b.switchButton.isChecked = section.enabled == 1
                    if (section.title.isNullOrEmpty()) {
                        b.editor.setText(b.editor.hint)
                    } else {
                        b.editor.setText(section.title)
                    }
                    fragment.updateUi()
                }
            }

            9 -> {
                val fragment = target as StoriesSettingsFragment
                val data     = value as List<Story>?
                fragment.removedStories.clear()
                val adapter  = fragment.binding.list.adapter as StoryAdapter
                val newList  = data ?: emptyList()
                // The diff is computed against the adapter's old list before that list is
                // replaced, then dispatched after the replacement so the row counts match the new
                // list. A null value becomes an empty list, so every row is removed.
                val diff     = DiffUtil.calculateDiff(ColumnDiffCallback(adapter.stories, newList))
                adapter.stories = newList.toMutableList()
                diff.dispatchUpdatesTo(adapter)
            }

            10 -> {
                val fragment      = target as TravelSettingsFragment
                val travelSection = value as Section?
                if (travelSection != null) {
                    fragment.menuSection = travelSection
                    val b = fragment.binding
                    // Only enabled == 1 turns the switch on, and a null or empty title falls back
                    // to the editor's hint text.
                    b.showSection.isChecked = travelSection.enabled == 1
                    if (travelSection.title.isNullOrEmpty()) {
                        b.editorSecond.setText(b.editorSecond.hint)
                    } else {
                        b.editorSecond.setText(travelSection.title)
                    }
                    fragment.updateUi()
                }
            }

            11 -> {
                val fragment = target as ImageGalleryFragment
                val data     = value as List<GalleryImage>
                fragment.initAdapter(data)
            }

            12 -> {
                val fragment = target as ItemGalleryFragment
                val keyPerson = value as KeyPerson
                fragment.bindItem(keyPerson)
            }

            13 -> {
                val fragment = target as MainLoopFragment
                val raw      = value as List<Section>?
                val filtered = raw
                    ?.filter { f -> f.type.getMenuTitle(fragment.context) != null && f.enabled == 1 }
                    ?.toMutableList()
                    ?: mutableListOf()
                // A HOME entry with ids of -2 is always put first, so the list has at least one
                // entry and the modulo in selectFirstPage never divides by zero.
                filtered.add(0, Section(-2, null, MenuTypes.HOME, 1, -2))

                // Searches forward from the middle for a page of the current menu type;
                // if none turns up, falls back to HOME and searches again.
                fun selectFirstPage(offset: Int): Int {
                    var i = offset
                    // The loop stops at the first index whose entry, taken modulo the list size,
                    // matches currentMenuType, or when i is 0. Example: with four entries, the
                    // current type at index 2 and offset 50, 50 % 4 = 2, so 50 is returned at
                    // once.
                    while (filtered[i % filtered.size].type != fragment.currentMenuType && i > 0) {
                        // Once i passes 100 without a match, the type is switched to HOME and the
                        // search restarts at offset. If the type was already HOME, i becomes 0,
                        // which ends the loop and returns 0.
                        if (++i > 100) {
                            if (fragment.currentMenuType != MenuTypes.HOME) {
                                fragment.currentMenuType = MenuTypes.HOME
                                i = offset
                            } else {
                                i = 0
                            }
                        }
                    }
                    return i
                }

                // The search starts at 50, so a found page has position 50 or higher, and 0 is
                // returned only from the HOME fallback.
                var pos = selectFirstPage(50)
                // The list is only rebound and the pager only moved when the computed position
                // differs from the stored one, or when the sections themselves changed.
                if (pos != fragment.pausedPosition || fragment.adapter.items != filtered) {
                    fragment.pausedPosition = pos
                    fragment.adapter.also { adapter ->
                        adapter.items = filtered
                        adapter.notifyDataSetChanged()
                        // selectMenuType receives currentMenuType after selectFirstPage may have
                        // reset it to HOME.
                        adapter.selectMenuType(fragment.currentMenuType)
                    }
                    // The pager jumps to the position without smooth scrolling.
                    fragment.binding.fragments.setCurrentItem(pos, false)
                }
            }

            14 -> {
                val fragment = target as StoriesFragment
                val section  = value as Section?
                fragment.sectionId = section?.sectionId
                val b = fragment.binding
                // A null section clears sectionId and is still passed to setSectionText.
                b.titleView.setSectionText(section)
            }

            // The value is cast to a non-null RepoStatus before it is handed over.
            15 -> (target as SubEventsSectionFragment).updateLoadingState(
                value as RepoStatus
            )

            16 -> {
                val fragment = target as InvitationsFragment
                val data     = value as List<app.model.WeddingInvitation>?
                fragment.adapter.also { adapter ->
                    val diff = DiffUtil.calculateDiff(ItemDiffCallback(adapter.invitations, data ?: emptyList()))
                    // The same diff-then-replace order as the stories list keeps the dispatched
                    // updates consistent with the new list. A null value becomes an empty list.
                    adapter.invitations = data ?: emptyList()
                    diff.dispatchUpdatesTo(adapter)
                }
                // The AutoTransition targets only the recycler view. The empty text is visible
                // exactly when the list is null or empty.
                val trans = androidx.transition.AutoTransition()
                val b = fragment.binding
                trans.addTarget(b.recyclerView)
                androidx.transition.TransitionManager.beginDelayedTransition(b.container, trans)
                b.emptyText.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                val fragment = target as StartFragment
                val events   = value as List<app.model.EventInAccount>?
                fragment.pagerAdapter.also { adapter ->
                    adapter.events = events ?: emptyList()
                    // The events replace the pager adapter's list wholesale, and
                    // notifyDataSetChanged rebinds every page. A null value becomes an empty list.
                    adapter.notifyDataSetChanged()
                }
                events?.size
            }
        }
    }
}
