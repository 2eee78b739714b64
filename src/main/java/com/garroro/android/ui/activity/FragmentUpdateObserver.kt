/*
 * Routes one LiveData update to one of many screens: the kind fixed at construction picks a branch
 * in onChanged, which casts the stored target and the incoming value to the types that branch
 * expects. It then writes the value into that screen's fields, views or adapters. The casts are
 * unchecked, so pairing a kind with the wrong target or value type fails with a ClassCastException
 * when a value is delivered. The only state kept across calls is subEventObservation, which the
 * sub-event branch uses to start a nested observation. Kind 0 is the only branch that launches a
 * coroutine.
 */
package com.garroro.android.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer
import com.garroro.android.ui.base.LatestObservation
import androidx.recyclerview.widget.DiffUtil

import app.gallery.GalleryImage
import com.garroro.android.AppConstants
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.ui.adapter.dashboard.RSVPWidgetsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.android.ui.fragment.dashboard.SectionToggleListener
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.fragment.editor.SettingsSubEventGuestsFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsTextWatcher
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.garroro.android.ui.fragment.sections.GalleryFragment
import com.garroro.android.ui.fragment.sections.MainLoopFragment
import com.garroro.android.ui.fragment.sections.SubEventFragment
import com.garroro.android.ui.fragment.sections.SwipeableSubEventsFragment
import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.User

import com.bumptech.glide.Glide

import app.databinding.ListHeaderBinding
import app.diff.SubEventFieldsDiffCallback
import app.model.CoverMediaItem
import app.model.EventType
import app.model.Guest
import app.model.CurrentFont
import app.model.KeyGroup
import app.model.Section
import com.garroro.android.control.session.SessionPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** LiveData observer shared by several screens; [kind] selects which one handles the update. */
class FragmentUpdateObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Held per observer instance so that kind 12 can register its nested sub-event observation
     * through it; no other kind touches it.
     */
    private val subEventObservation = LatestObservation()
    /**
     * The generic list casts below cannot be checked at runtime because of erasure, so a list of
     * the wrong element type only fails when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Any kind outside 0 to 15 falls to the else branch, which expects a ListHeaderBinding
        // target.
        when (kind) {
            0 -> {
                val activity = target as StartScreenActivity
                val user = value as User?
                if (user == null) {
                    activity.finished = true
                    activity.listener?.onReady()
                } else {
                    // Creates the session preferences singleton on first use so the weddingId and
                    // token reads below have an instance to read from.
                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    // Readiness is handed to the coroutine only when both a non-empty stored
                    // weddingId and a non-empty access token exist; otherwise control falls
                    // through to the ready calls at the end of the branch.
                    if (!SessionPrefs.pref.getString("weddingId", null).isNullOrEmpty()) {
                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        if (!SessionPrefs.getAccessToken().isNullOrEmpty()) {
                            // The coroutine runs in GlobalScope on the IO dispatcher, so it is not
                            // tied to the activity lifecycle, and finished and onReady are set
                            // from that background thread.
                            GlobalScope.launch(Dispatchers.IO) {
                                activity.subscribeUser()
                                activity.finished = true
                                activity.listener?.onReady()
                            }
                            // Returning here keeps the lines below from marking the screen ready
                            // before subscribeUser (event fetch or redirect) finishes.
                            return
                        }
                    }
                    activity.finished = true
                    activity.listener?.onReady()
                }
            }

            1 -> {
                val activity = target as BaseActivity
                val guests = value as List<CurrentFont>?
                if (guests != null) {
                    activity.guests = guests
                    // 2 when the guests had already been loaded before, 0 on the first load
                    val loadType = if (activity.isGuestsLoaded) 2 else 0
                    activity.isGuestsLoaded = true
                    // The guests and the loaded flag are stored either way, but onDataLoaded is
                    // called here only when isDataReady reports true.
                    if (activity.isDataReady()) {
                        activity.onDataLoaded(loadType)
                    }
                }
            }

            2 -> {
                val fragment = target as BaseStartFragment
                val user = value as User?
                if (user != null) {
                    fragment.onUserLoaded(user)
                }
            }

            3 -> {
                val fragment = target as EditKeyPersonFragment
                val groups = value as List<KeyGroup>
                // Null titles become empty strings, so there is exactly one spinner entry per
                // group and adapter positions match indexes in groups.
                val items = groups.mapIndexed { _, keyGroup ->
                    keyGroup.title ?: ""
                }
                // The loop keeps the last group whose id matches groupId, and position 0 is used
                // if none matches. Example: ids [4, 7, 9] with groupId 7 select position 1.
                var groupIndex = 0
                for (i in items.indices) {
                    if (groups[i].id == fragment.groupId) {
                        groupIndex = i
                    }
                }
                val arrayAdapter =
                    ArrayAdapter(fragment.context!!, R.layout.settings_spinner_item, items)
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                fragment.binding.roleSpinner.adapter = arrayAdapter
                fragment.binding.roleSpinner.setSelection(groupIndex)
                // The listener receives the same groups list, so a chosen spinner position maps
                // back to the group at that index.
                fragment.binding.roleSpinner.onItemSelectedListener = EditKeyPersonFragment.GroupSpinnerListener(fragment, groups)
            }

            4 -> {
                val fragment = target as SettingsSubEventGuestsFragment
                val guests = value as List<Guest>
                // For a public sub-event every guest is marked attending, and the whole list
                // replaces the accepted list.
                if (fragment.isPublic) {
                    guests.forEach { guest ->
                        guest.attend = "Y"
                    }
                    fragment.acceptedGuests = guests.toMutableList()
                    fragment.refreshLists()
                } else if (fragment.acceptedGuests.size != guests.size) {
                    guests.forEach { guest ->
                        guest.attend = ""
                    }
                    fragment.declinedGuests = guests.filterNot { guest ->
                        fragment.acceptedGuests.any { acceptedGuest ->
                            acceptedGuest.id == guest.id
                        }
                    }.toMutableList()
                    fragment.refreshLists()
                }
            }

            5 -> {
                val fragment = target as CoverSettingsFragment
                val covers = value as List<CoverMediaItem>?
                if (!covers.isNullOrEmpty()) {
                    // Up to three covers are shown in order in coverImage, removeIcon and
                    // arrowIcon, each hiding its placeholder icon; items past the third are stored
                    // but not displayed.
                    fragment.coverItems = ArrayList(covers)
                    Glide.with(fragment.binding.coverImage.context)
                        .load(covers[0].url)
                        .into(fragment.binding.coverImage)
                    fragment.binding.photo1Icon.visibility = View.GONE
                    if (covers.size > 1) {
                        Glide.with(fragment.binding.removeIcon.context)
                            .load(covers[1].url)
                            .into(fragment.binding.removeIcon)
                        fragment.binding.photo2Icon.visibility = View.GONE
                    }
                    if (covers.size > 2) {
                        Glide.with(fragment.binding.removeIcon.context)
                            .load(covers[2].url)
                            .into(fragment.binding.arrowIcon)
                        fragment.binding.photo3Icon.visibility = View.GONE
                    }
                }
            }

            6 -> {
                val fragment = target as RegistrySettingsFragment
                val widgets = value as List<com.garroro.datalayer.db.dto.WidgetsWithGallery>
                // The widget list is passed to the adapter as it arrives.
                fragment.adapter.updateWidgets(widgets)
            }

            7 -> {
                val fragment = target as WelcomeSettingsFragment
                val section = value as Section?
                val binding = fragment.binding
                // A null section returns before any view is touched.
                section ?: return
                fragment.sectionId = section.sectionId
                // Only an enabled value of exactly 1 turns the switch on.
                binding.enabledSwitch.isChecked = section.enabled == 1
                fragment.binding.enabledSwitch.setOnCheckedChangeListener(SectionToggleListener(fragment, 2))
                // A null or empty title puts the editor's hint into it as real text.
                if (section.title.isNullOrEmpty()) {
                    binding.bodyEditor.setText(binding.bodyEditor.hint)
                } else {
                    binding.bodyEditor.setText(section.title)
                }
                binding.bodyEditor.setTextChangedListener(WelcomeSettingsTextWatcher(fragment))
            }

            8 -> {
                val fragment = target as ImageGalleryFragment
                val images = value as List<GalleryImage>
                fragment.initAdapter(images)
            }

            9 -> {
                val fragment = target as WizardFragment
                val section = value as Section?
                if (section != null) {
                    fragment.section = section
                }
            }

            10 -> {
                val fragment = target as GalleryFragment
                val widgets = value as List<app.model.GalleryItem>
                // The refresh spinner stops as soon as data arrives, whether or not a network load
                // follows.
                fragment.binding.refreshLayout.isRefreshing = false
                // The callback runs after the list is committed, so itemCount reflects the new
                // list. Example: 1 item with galleryEventId 5 triggers loadFromNet, while
                // galleryEventId 0 never does.
                fragment.adapter.submitList(widgets) {
                    if (fragment.binding.recyclerView.layoutManager!!.itemCount < 2 && fragment.galleryEventId != 0) {
                        GalleryRepository.loadFromNet()
                    }
                }
                // The count chooses the plural form and is also formatted into the text.
                fragment.binding.emptyView.text = fragment.resources.getQuantityString(
                    R.plurals.photos_exist,
                    widgets.size,
                    widgets.size,
                )
            }

            11 -> {
                val fragment = target as MainLoopFragment
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    val drawable = BitmapDrawable(fragment.binding.layout.context.resources, bitmap)
                    fragment.binding.layout.background = drawable
                }
            }

            12 -> {
                val fragment = target as SubEventFragment
                val events = value as List<SubEvent>?
                if (events != null && events.size == 1) {
                    fragment.subEventId = events[0].id
                    // The nested observation of that sub-event is bound to the fragment's view
                    // lifecycle, and a StoriesObserver of kind 7 receives its updates.
                    subEventObservation.observe(SubEventsRepository.observeSubEvent(fragment.subEventId),
                            fragment.viewLifecycleOwner,
                            StoriesObserver(fragment, 7),
                        )
                    fragment.binding.list.applyCutoutTopMargin()
                }
            }

            13 -> {
                val fragment = target as SwipeableSubEventsFragment
                // A null value becomes an empty list, so the pager and the tab diff never see
                // null.
                fragment.subEvents = value as List<SubEvent>? ?: emptyList()
                fragment.binding.pager.adapter?.notifyDataSetChanged()

                // The old tab list is read before it is replaced so the diff compares previous and
                // new tabs. The adapter's list is swapped before dispatchUpdatesTo so the notified
                // positions bind to the new items.
                val oldEvents = fragment.tabAdapter.subEvents
                val diffResult = DiffUtil.calculateDiff(
                    SubEventFieldsDiffCallback(oldEvents, fragment.subEvents),
                )
                fragment.tabAdapter.subEvents = fragment.subEvents
                diffResult.dispatchUpdatesTo(fragment.tabAdapter)

                // Each sub-event matching currentSubEventId moves the pager and the tab selection;
                // with no match, both stay as they were.
                for ((index, event) in fragment.subEvents.withIndex()) {
                    if (event.id == fragment.currentSubEventId) {
                        fragment.binding.pager.setCurrentItem(index, true)
                        fragment.tabAdapter.selectedPosition = index
                        fragment.tabAdapter.notifyDataSetChanged()
                    }
                }
            }

            14 -> {
                val fragment = target as CreateEventTypeFragment
                val eventTypes = value as List<EventType>?
                val items = eventTypes?.toMutableList()
                // Empty placeholder entries at both ends of the list
                items?.add(EventType(-2, "", "", "", 0, ""))
                // Example: types [A, B] become [placeholder, A, B, placeholder], all placeholders
                // having id -2.
                items?.add(0, EventType(-2, "", "", "", 0, ""))
                // A null value leaves items null, so typeItems becomes empty and the adapter
                // receives null.
                fragment.typeItems = items ?: emptyList()
                fragment.adapter.submitList(items) {
                    // With real types present the first non-placeholder is at index 1; with none,
                    // indexOfFirst returns -1 and that is passed to scrollTo.
                    val defaultId = fragment.typeItems.indexOfFirst { eventType ->
                        eventType.id != -2
                    }
                    fragment.scrollTo(defaultId)
                }
            }

            15 -> {
                val fragment = target as StartFragment
                val invitations = value as List<app.model.WeddingInvitation>?
                fragment.isAdapterReady = true
                // The dashboard flow is on exactly when at least one invitation arrived.
                fragment.isDashboardFlow = !invitations.isNullOrEmpty()
                invitations?.size
                val invitationList = invitations ?: emptyList()
                fragment.pagerAdapter.invitations = invitationList
                fragment.pagerAdapter.notifyDataSetChanged()
                // Button setup runs after isDashboardFlow and the pager contents are updated, so
                // it sees the new state.
                fragment.setupActionButtons()
                // The relabel needs invitations, then either an unready pager or a non-account
                // flow, and also requires AppConstants.ONE to equal 2.
                if (!invitations.isNullOrEmpty() && (!fragment.isPagerReady || !fragment.isAccountFlow)) {
                    if (AppConstants.ONE == 2) {
                        fragment.binding.view30.text = fragment.getString(R.string.my_invitations)
                        fragment.binding.view30.setBackgroundResource(R.drawable.shape_button_black_100)
                    }
                }
            }

            else -> {
                // The bound list must already hold an RSVPWidgetsAdapter, and a null value clears
                // its items before every row is redrawn.
                val binding = target as ListHeaderBinding
                val widgets = value as List<com.garroro.datalayer.db.dto.RSVPWidgetOnly>?
                val adapter = binding.itemList.adapter as RSVPWidgetsAdapter
                adapter.items = widgets ?: emptyList()
                adapter.notifyDataSetChanged()
            }
        }
    }

}
