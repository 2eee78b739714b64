/*
 * Applies an observed value to one of many fragments, chosen by the type code fixed at
 * construction. The fragment is held as CameraFragment and cast per branch, so type and fragment
 * must agree or onChanged throws ClassCastException. Most list branches follow one pattern. A null
 * list becomes empty, a DiffUtil result is computed against the adapter's current list, the new
 * list is stored, and then the updates are dispatched. Other branches fill a text field, build a
 * spinner or gallery images, or toggle icons. Every code outside 0–12 falls through to
 * AccountDashboardFragment.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.adapter.editor.StorySettingsAdapter as WidgetsRsvpSettingsAdapter
import com.garroro.android.ui.adapter.dashboard.SubEventsAdapter
import app.ui.adapters.SubEventListAdapter
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.ui.fragment.editor.EditPhotoTitleFragment
import com.garroro.android.ui.fragment.editor.EditSubEventRSVPFragments
import com.garroro.android.ui.fragment.editor.section.CountSettingsFragment
import com.garroro.android.ui.fragment.editor.section.CountSettingsItemSelectedListener
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.gallery.ItemGalleryFragment
import com.garroro.android.ui.fragment.mainScreen.HomeFragment
import com.garroro.android.ui.fragment.sections.GuestBookFragment
import com.garroro.android.ui.fragment.sections.KeyPeopleFragment
import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment
import com.garroro.android.ui.fragment.startup.AccountDashboardFragment
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.interfaces.WidgetImage
import app.diff.ItemDiffCallback as InvitationDiffCallback
import app.diff.SectionDiffCallback as KeyGroupDiffCallback
import app.diff.GroupWithEventsDiffCallback as RsvpDiffCallback
import diff.RsvpWidgetDiffCallback
import app.diff.SubEventDiffCallback
import app.model.GalleryItem
import app.model.GuestAccess
import app.model.Guest
import app.model.KeyGroup
import app.model.RsvpWidget
import app.model.Section
import app.model.Story
import app.model.SubEventDetails
import app.model.WeddingInvitation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// One observer class shared by several fragments; type selects the fragment and how the value is applied.
class FragmentObserver(val fragment: CameraFragment, val type: Int) :
    Observer<Any?> {
    /**
     * items is cast per branch, and casts to List types are unchecked, so a wrong element type
     * only fails when an element is read.
     */
    override fun onChanged(items: Any?) {
        when (type) {
            0 -> (fragment as GuestFiltersFragment).run {
                // A null list becomes empty, so applyFilters always works on a list.
                allGuests = (items as List<Guest>?) ?: emptyList()
                applyFilters()
            }

            1 -> (fragment as RSVPAnswerFragment).run {
                val answerAdapter = adapter
                // Keep only the events in which a guest belongs to the selected group
                val rsvps = (items as List<SubEventDetails>?)?.filter {
                    it.guests.any { guest ->
                        guest.groupId == groupId
                    }
                } ?: emptyList()
                // The diff is taken against the adapter's old items before they are replaced, and
                // dispatch comes after the assignment so rebinding reads the new list.
                val diffResult = DiffUtil.calculateDiff(RsvpDiffCallback(answerAdapter.items, rsvps))
                answerAdapter.items = rsvps
                diffResult.dispatchUpdatesTo(answerAdapter)
            }

            2 -> (fragment as RSVPStatFragment).run {
                // A null section leaves menuSection unchanged.
                val section = items as Section?
                if (section != null) {
                    menuSection = section
                }
            }

            3 -> with(fragment as EditPhotoTitleFragment) {
                // A null item or a null caption clears the field.
                val item = items as GalleryItem?
                binding.editText.setText(item?.caption ?: "")
            }

            4 -> {
                val adapter = (fragment as EditSubEventRSVPFragments).run {
                    // removedWidgets is emptied each time a new widget list arrives.
                    removedWidgets.clear()
                    binding.list.adapter as WidgetsRsvpSettingsAdapter
                }
                val widgets = (items as List<RsvpWidget>?) ?: emptyList()
                val diffResult = DiffUtil.calculateDiff(RsvpWidgetDiffCallback(adapter.widgets, widgets))
                // A new ArrayList copy is stored, so the adapter's list is separate from the
                // observed one.
                adapter.widgets = ArrayList(widgets)
                diffResult.dispatchUpdatesTo(adapter)
            }

            5 -> with(fragment as CountSettingsFragment) {
                // A null list leaves the spinner untouched.
                val subEvents = items as List<SubEvent>?
                if (subEvents != null) {
                    val names = mutableListOf<String>()
                    var defaultSelectedItem = 0
                    // Falls back to 0 when baseActivity, mainEvent or countdownId is null.
                    countdownId =
                        baseActivity?.mainEvent?.countdownId ?: 0
                    subEvents.forEach { item ->
                        val websiteDate =
                            (item.timeStart ?: 0) * 1000L
                        // names.size is read before this item's name is added, so it equals this
                        // item's index; a match on the third sub-event gives 2. With no match, the
                        // first entry stays selected.
                        if (item.id == countdownId)
                            defaultSelectedItem = names.size
                        // A new formatter is built for each item; it uses Locale.US and the
                        // default time zone.
                        val dateStr = SimpleDateFormat(
                            "MM/dd/yyyy h:mm a",
                            Locale.US
                        ).format(
                            Date(websiteDate)
                        )
                        names.add(
                            item.name + " ($dateStr)"
                        )
                    }
                    ArrayAdapter(
                        context!!,
                        R.layout.settings_spinner_item,
                        names
                    ).run {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinner.adapter = this
                        // The listener receives the same subEvents list, so spinner positions line
                        // up with the names built above.
                        binding.spinner.setSelection(
                            defaultSelectedItem
                        )
                        binding.spinner.onItemSelectedListener =
                            CountSettingsItemSelectedListener(
                                this@with,
                                subEvents
                            )
                    }
                }
            }

            6 -> (fragment as KeyPeopleSettingsFragment).run {
                // removedGroups is emptied each time a new group list arrives.
                removedGroups.clear()
                val keyGroupAdapter = adapter
                val keyGroups = (items as List<KeyGroup>?) ?: emptyList()
                val diffResult = DiffUtil.calculateDiff(KeyGroupDiffCallback(keyGroupAdapter.keyGroups, keyGroups))
                // toMutableList stores a copy that the adapter can change without touching the
                // observed list.
                keyGroupAdapter.keyGroups = keyGroups.toMutableList()
                diffResult.dispatchUpdatesTo(keyGroupAdapter)
            }

            7 -> {
                val galleryFragment = fragment as ImageGalleryFragment
                // This cast is non-null, so a null value throws here.
                val gallery = items as WidgetsWithGallery
                val images = arrayListOf<WidgetImage>()
                // Images are numbered from 0 in gallery order: three items get 0, 1 and 2, each
                // carrying the widget's title.
                var index = 0
                (gallery.galleryItems ?: emptyList()).forEach { item ->
                    images.add(
                        WidgetImage(
                            index++,
                            gallery.widgets.title.nullToEmpty(),
                            item.url
                        )
                    )
                }
                // Without gallery items, fall back to the widget's own image
                if (images.isEmpty()) {
                    // This keeps addImages from ever receiving an empty list; a null widget url
                    // becomes an empty string.
                    images.add(
                        WidgetImage(
                            0,
                            gallery.widgets.title.nullToEmpty(),
                            gallery.widgets.url ?: ""
                        )
                    )
                }
                galleryFragment.addImages(images)
            }

            8 -> with(fragment as ItemGalleryFragment) {
                // items must be a non-null Story, or the cast throws.
                showStory(items as Story)
            }

            9 -> {
                val binding = (fragment as HomeFragment).run {
                    // Only non-admin users get the RSVP icons updated
                    when {
                        // "!= false" also returns when baseActivity, user or currentAdmin is null,
                        // so an unknown admin state is handled like an admin. The return exits
                        // onChanged.
                        baseActivity?.user?.currentAdmin != false -> return
                    }
                    binding
                }
                // pending is computed only when guests is non-null.
                val guests = items as List<GuestAccess>?
                val pending = guests?.filter {
                    // Pending means a positive guestId and an attend equal to "x" or "M", ignoring
                    // case.
                    it.guestId > 0 && (it.attend.equals(
                        "x",
                        true
                    ) || it.attend.equals(
                        "M",
                        true
                    ))
                }
                // There are three outcomes: with no guests both icons hide, with guests but none
                // pending the done icon shows, and otherwise the RSVP icon shows. A guest with
                // guestId 5 and attend "m" counts as pending.
                if (guests.isNullOrEmpty()) {
                    binding.rsvpDoneIcon.isVisible = false
                    binding.rsvpIcon.isVisible = false
                } else if (pending.isNullOrEmpty()) {
                    binding.rsvpDoneIcon.isVisible = true
                    binding.rsvpIcon.isVisible = false
                } else {
                    binding.rsvpDoneIcon.isVisible = false
                    binding.rsvpIcon.isVisible = true
                }
            }

            // Handling of the status, including null, is left to
            // GuestBookFragment.onStatusChanged.
            10 -> GuestBookFragment.onStatusChanged(fragment as GuestBookFragment, items as RepoStatus?)

            11 -> with(fragment as KeyPeopleFragment) {
                // A null section sets groupId to null.
                groupId = (items as Section?)?.sectionId
            }

            12 -> {
                val adapter = (fragment as SubEventsSectionFragment).run {
                    binding.eventsList.adapter as SubEventListAdapter
                }
                val subEvents = (items as List<SubEvent>?) ?: emptyList()
                // The same order applies: diff against the old list, store the new one, then
                // dispatch.
                val diffResult = DiffUtil.calculateDiff(SubEventDiffCallback(adapter.subEvents, subEvents))
                adapter.subEvents = subEvents
                diffResult.dispatchUpdatesTo(adapter)
            }

            else -> (fragment as AccountDashboardFragment).run {
                // Reached for every type outside 0–12.
                val adapter = invitationsAdapter
                val invitations = (items as List<WeddingInvitation>?) ?: emptyList()
                val diffResult = DiffUtil.calculateDiff(InvitationDiffCallback(adapter.invitations, invitations))
                adapter.invitations = invitations
                diffResult.dispatchUpdatesTo(adapter)
                // The header is hidden whenever the invitation list is empty, including when a
                // null list arrives.
                binding.invitationsHeader.visibility = if (invitations.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

}
