/*
 * Routes each LiveData emission to one screen-specific update, chosen by the integer kind fixed at
 * construction. Kinds 0 through 22 each name one activity or fragment class, and any other value
 * falls through to the sign-in handler. Each branch casts target to its screen class and value to
 * the type that screen expects, then updates that screen's fields, adapters and views. A kind
 * paired with the wrong target or LiveData type fails at the first cast of its branch. Most
 * branches ignore null emissions, while the list branches treat null as an empty list and clear
 * the screen.
 */
package com.garroro.android.ui.activity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.AppConstants
import com.garroro.android.FontRegistry
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.hide
import com.garroro.android.nullToEmpty
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.fragment.dashboard.FontsFragment
import com.garroro.android.ui.fragment.dashboard.GuestsStatFragment
import com.garroro.android.ui.fragment.dashboard.ListUpdateObserver
import com.garroro.android.ui.fragment.dashboard.RSVPGroupFragment
import com.garroro.android.ui.fragment.dashboard.RSVPGuestsFragment
import com.garroro.android.ui.fragment.dashboard.RSVPStatFragment
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import com.garroro.android.ui.fragment.editor.EditRSVPFragment
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.editor.SettingsSubEventGuestsFragment
import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment
import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.gallery.ItemSectionGalleryFragment
import com.garroro.android.ui.fragment.sections.GalleryFragment
import com.garroro.android.ui.fragment.sections.HotelsFragment
import com.garroro.android.ui.fragment.sections.MainLoopFragment
import com.garroro.android.ui.fragment.sections.StoriesFragment
import com.garroro.android.ui.fragment.sections.SwipeableSubEventsFragment
import com.garroro.android.ui.fragment.sections.TravelFragment
import com.garroro.android.ui.fragment.startup.AccountProfileFragment
import com.garroro.android.ui.fragment.startup.SignInAccountFragment
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import com.bumptech.glide.Glide
import com.pusher.pushnotifications.PushNotifications
import app.diff.ColumnDiffCallback
import app.diff.GroupDiffCallback
import app.diff.ThemeDiffCallback
import com.garroro.android.util.GlideRequestOptions
import app.model.Account
import app.model.CurrentTheme
import app.model.GalleryItem
import app.model.Guest
import app.model.GuestSession
import app.model.RsvpWidget
import app.model.Section
import app.model.Story
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.ui.fragment.gallery.startView
import com.garroro.android.ui.fragment.gallery.title

/**
 * Observer shared by several screens: [kind] selects which screen's update runs on [target].
 */
class LiveDataObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Called on every emission of the observed LiveData. The casts are not checked against kind,
     * so the caller must keep kind, target and data type consistent: for example, kind 5 needs an
     * RSVPGroupFragment observing a List<GuestSession>.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            // ── StartScreenActivity targets ───────────────────────────────────

            0 -> {
                val activity = target as StartScreenActivity
                @Suppress("UNCHECKED_CAST")
                val status = value as RepoStatus?
                if (status == RepoStatus.ERROR) {
                    // Only an ERROR status reacts here. Any other status, or null, leaves the
                    // start screen unchanged.
                    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show()
                    // Sets finished first, then calls onReady on the listener if one is attached.
                    // A null listener skips the callback, but finished is still set.
                    activity.finished = true
                    activity.listener?.onReady()
                }
            }

            // ── BaseActivity targets ──────────────────────────────────────────

            1 -> {
                val activity = target as BaseActivity
                // A non-null user means a signed-in session and feeds the data-ready check. A null
                // user is treated as sign-out and runs the teardown below.
                val user = value as User?
                if (user != null) {
                    activity.user = user
                    // extra is 0 on the first user emission and 4 when isEventLoaded was already
                    // true before this one. For example, a second user emission after the first
                    // set the flag passes 4 to onDataLoaded.
                    var extra = 0
                    if (activity.isEventLoaded) extra = 4
                    activity.isEventLoaded = true
                    // onDataLoaded runs only when isDataReady agrees. Otherwise the user and the
                    // loaded flag are stored with no callback.
                    if (activity.isDataReady()) {
                        activity.onDataLoaded(extra)
                    }
                }
                if (user == null) {
                    // Sign-out path. Push notifications are started with the instance id and every
                    // device interest is cleared, so the device no longer subscribes to the old
                    // session's topics.
                    PushNotifications.start(
                        activity.applicationContext,
                        "YOUR_BEAMS_INSTANCE_ID"
                    )
                    PushNotifications.clearDeviceInterests()

                    // Resets the Crashlytics custom keys so that later crash reports carry no
                    // event, admin flag, user or guest id from the signed-out session.
                    FirebaseCrashlytics.getInstance().setCustomKey("KEY_EVENT_ID", 0)
                    FirebaseCrashlytics.getInstance().setCustomKey("KEY_IS_ADMIN", false.toString())
                    FirebaseCrashlytics.getInstance().setCustomKey("KEY_USER_ID", "signed out")
                    FirebaseCrashlytics.getInstance().setCustomKey("KEY_GUEST_ID", 0)

                    // Removes the nine saved last_query entries: stories, gallery, toasts,
                    // guestbook, registry, hotel, travel, key people and email templates.
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_stories")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_gallery")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_toasts")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_guestbook")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_registry")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_hotel")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_travel")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_key_people")
                    SessionPrefs.Companion.clear()
                    SessionPrefs.remove("com.garroro.android.control.session.last_query_email_templates")

                    // NEW_TASK together with CLEAR_TASK replaces the whole task with the start
                    // screen, so Back cannot return to the signed-in activity. The extra asks the
                    // start screen to go to invitations.
                    val intent = Intent(activity, StartScreenActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("go_to_invitations", true)
                    activity.startActivity(intent)
                    // Swaps the default activity transition for fades. This must follow
                    // startActivity to take effect.
                    activity.overridePendingTransition(
                        R.anim.ac_fade_in_animation,
                        R.anim.ac_fade_out_animation
                    )
                    // Finishes this activity after the start screen has been requested.
                    activity.finish()
                    MainApp.instance
                    // Local data is cleared last, after the new task has been requested and this
                    // activity finished.
                    MainApp.clearDatabase()
                }
            }

            // ── BaseStartFragment targets ─────────────────────────────────────

            2 -> {
                val fragment = target as BaseStartFragment
                // Null themes are skipped, so onThemeLoaded only ever receives a loaded theme.
                val theme = value as CurrentTheme?
                if (theme != null) {
                    fragment.onThemeLoaded(theme)
                }
            }

            // ── FontsFragment targets ─────────────────────────────────────────

            3 -> {
                val fragment = target as FontsFragment
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<String?, String>?
                if (pair != null) {
                    // A null first component selects row 0. Otherwise the row is 1 plus the font's
                    // index in FontRegistry, shifted by one because row 0 belongs to the null
                    // case; for example, a font at index 2 selects row 3.
                    if (pair.first == null) {
                        // The adapter is force-unwrapped, so this observer must only fire while
                        // the fragment's adapter exists.
                        val adapter = fragment.adapter!!
                        adapter.selectedPosition = 0
                        // Rebinds every row, because the previously selected row is not tracked
                        // and must also be redrawn.
                        adapter.notifyDataSetChanged()
                    } else {
                        val adapter = fragment.adapter!!
                        adapter.selectedPosition =
                            1 + FontRegistry.FontLookup.indexOfFont(pair.second)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // ── GuestsStatFragment targets ────────────────────────────────────

            4 -> {
                val fragment = target as GuestsStatFragment
                // value must be a non-null list, so a null emission fails this cast. Empty lists
                // are skipped.
                val guests = value as List<*>
                if (guests.isNotEmpty()) {
                    val activity = fragment.baseActivity
                    val event = activity?.mainEvent
                    // Login stats are observed only for an editable event on an attached activity.
                    // A missing activity or event, or a read-only event, shows the read-only
                    // message instead, and that message is skipped when baseActivity is null.
                    if (activity != null && event != null && !event.isReadOnly) {
                        // isFirst guards against adding a second login-stats observer on later
                        // guest emissions. Only the guest list of the first qualifying emission is
                        // handed over.
                        if (fragment.isFirst) {
                            fragment.isFirst = false
                            // Observes with the fragment as lifecycle owner, passing kind 0, the
                            // fragment and this guest list to ListUpdateObserver.
                            GuestsStatRepository.observeLoginStats()
                                .observe(fragment, ListUpdateObserver(0, fragment, guests))
                        }
                    } else {
                        fragment.baseActivity?.showReadOnlyMessage()
                    }
                }
            }

            // ── RSVPGroupFragment targets ─────────────────────────────────────

            5 -> {
                val fragment = target as RSVPGroupFragment
                @Suppress("UNCHECKED_CAST")
                val sessions = value as List<GuestSession>?
                val adapter = fragment.adapter!!
                // A null emission becomes an empty list, so the diff removes every row.
                val newList = sessions ?: emptyList()
                val oldList = adapter.items
                // The diff is computed from the adapter's old items, and items is replaced before
                // dispatch. dispatchUpdatesTo expects the adapter to already hold the new data, so
                // reordering these steps would desync the rows.
                val diff = DiffUtil.calculateDiff(GroupDiffCallback(oldList, newList))
                adapter.items = newList
                diff.dispatchUpdatesTo(adapter)
            }

            // ── RSVPGuestsFragment targets ────────────────────────────────────

            6 -> {
                val fragment = target as RSVPGuestsFragment
                @Suppress("UNCHECKED_CAST")
                val guests = value as List<Guest>?
                val transitionSet = AutoTransition()
                transitionSet.addTarget(fragment.binding!!.guestsList)
                TransitionManager.beginDelayedTransition(
                    fragment.binding!!.root, transitionSet
                )
                // Keeps a guest if the first or last name contains fragment.filter, ignoring case,
                // and null names never match. For example, filter "an" keeps "Anna" and "Logan".
                // An empty filter keeps every guest with at least one non-null name.
                val filtered: List<Guest> = if (guests != null) {
                    guests.filter { guest ->
                        (guest.firstName?.contains(fragment.filter, ignoreCase = true) == true) ||
                            (guest.lastName?.contains(fragment.filter, ignoreCase = true) == true)
                    }
                } else {
                    emptyList()
                }
                // The count shows the filtered number, not the total that was emitted.
                fragment.binding!!.countView.text = filtered.size.toString()
                // The adapter receives only the filtered guests. Its own diffing or refresh is up
                // to updateGuests.
                fragment.adapter!!.updateGuests(filtered)
            }

            // ── RSVPStatFragment targets ──────────────────────────────────────

            7 -> {
                (target as RSVPStatFragment).updateLoadStatus(
                    value as RepoStatus?
                )
            }

            // ── ThemesFragment targets ────────────────────────────────────────

            8 -> {
                // themes must be a non-null list. Same pattern as kind 5: diff against the old
                // list, replace the list, then dispatch.
                val fragment = target as ThemesFragment
                @Suppress("UNCHECKED_CAST")
                val themes = value as List<Theme>
                val adapter = fragment.themesAdapter!!
                val oldList = adapter.themes
                val diff = DiffUtil.calculateDiff(ThemeDiffCallback(oldList, themes))
                adapter.themes = themes
                diff.dispatchUpdatesTo(adapter)
            }

            // ── EditRSVPFragment targets ──────────────────────────────────────

            9 -> {
                // Hands the widget to the fragment's companion helper. A null widget fails this
                // cast.
                EditRSVPFragment.subscribeWidget(
                    target as EditRSVPFragment,
                    value as RsvpWidget
                )
            }

            // ── EditSubEventFragment targets ──────────────────────────────────

            10 -> {
                val fragment = target as EditSubEventFragment
                // A null count becomes 0 before updateVisibilityText reads totalGuests.
                val count = value as Int?
                fragment.totalGuests = count ?: 0
                fragment.updateVisibilityText()
            }

            // ── SettingsSubEventGuestsFragment targets ────────────────────────

            11 -> {
                // Delegates to the fragment's companion helper. The value must be a non-null list.
                SettingsSubEventGuestsFragment.onGuestsLoaded(
                    target as SettingsSubEventGuestsFragment,
                    value as List<*>
                )
            }

            // ── HomeSettingsFragment targets ──────────────────────────────────

            12 -> {
                val fragment = target as HomeSettingsFragment
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<Int?, String>?
                if (pair != null) {
                    // first is a nullable theme id and second a font name. The id is stored and
                    // the save action shown before the font display is updated.
                    fragment.themeId = pair.first
                    fragment.showSaveAction()
                    // A null id shows the font name in the default typeface. Otherwise the
                    // typeface is loaded from assets by that name. The name text is set in both
                    // cases.
                    if (pair.first == null) {
                        fragment.binding!!.fontSpinner.setTypeface(Typeface.DEFAULT)
                    } else {
                        val typeface = FontRegistry.FontLookup.loadTypeface(
                            fragment.binding!!.fontSpinner.context.assets,
                            pair.second
                        )
                        fragment.binding!!.fontSpinner.setTypeface(typeface)
                    }
                    fragment.binding!!.fontSpinner.setTxt(pair.second as String?)
                }
            }

            // ── TravelSettingsFragment targets ────────────────────────────────

            13 -> {
                val fragment = target as TravelSettingsFragment
                @Suppress("UNCHECKED_CAST")
                val widgets = value as List<WidgetsWithGallery>
                // An empty list leaves the screen untouched. The first widget fills the top editor
                // and photo, and the rest go to the adapter.
                if (widgets.isNotEmpty()) {
                    val first = widgets[0]
                    fragment.binding!!.editorFirst.setText(first.widgets.text.nullToEmpty())
                    // The photo loads only when the first widget has a gallery item with a
                    // non-empty url. Only then is the caption turned white and the hint shown;
                    // otherwise these views keep their earlier state.
                    if (!first.galleryItems.isNullOrEmpty() &&
                        first.galleryItems!![0].url.isNotEmpty()
                    ) {
                        Glide.with(fragment.context!!)
                            .load(first.galleryItems!![0].url)
                            .into(fragment.binding!!.photoView)
                        fragment.binding!!.captionText.setTextColor(Color.WHITE)
                        fragment.binding!!.imageHint.setVisibility(View.VISIBLE)
                    }
                    // Widgets from index 1 on: three widgets give the adapter indices 1 and 2, and
                    // a single widget gives it an empty sublist.
                    val rest = widgets.subList(1, widgets.size)
                    fragment.adapter!!.updateWidgets(rest)
                    fragment.updateUi()
                }
            }

            // ── ImageGalleryFragment targets ──────────────────────────────────

            14 -> {
                val fragment = target as ImageGalleryFragment
                @Suppress("UNCHECKED_CAST")
                val items = value as List<GalleryItem>
                // initAdapter receives the full list on every emission. A null emission fails the
                // cast.
                fragment.initAdapter(items)
            }

            // ── ItemSectionGalleryFragment targets ────────────────────────────

            15 -> {
                val fragment = target as ItemSectionGalleryFragment
                val item = value as GalleryItem?
                if (item != null) {
                    // The ratio is width divided by height, so 1200×800 gives 1.5. Float division
                    // turns a zero height into Infinity, or NaN when the width is also 0.
                    val photoRatio = item.width.toFloat() / item.height.toFloat()
                    fragment.binding!!.imageView.ratio = photoRatio
                    Glide.with(fragment.context!!)
                        .load(item.url)
                        .into(fragment.binding!!.imageView)
                    val caption = item.caption
                    // A null or empty caption hides the title. Otherwise the title is shown with
                    // the caption text.
                    val noCaption = caption == null || caption.isEmpty()
                    if (noCaption) {
                        fragment.binding!!.title.setVisibility(View.GONE)
                    } else {
                        fragment.binding!!.title.setVisibility(View.VISIBLE)
                        fragment.binding!!.title.setText(caption)
                    }
                    // Formats the posted-by line with guestName on every emission.
                    fragment.binding!!.startView.setText(
                        fragment.getString(R.string.gallery_posted_by, item.guestName)
                    )
                }
            }

            // ── GalleryFragment targets ───────────────────────────────────────

            16 -> {
                val fragment = target as GalleryFragment
                // Null sections leave menuSection unchanged.
                val section = value as Section?
                if (section != null) {
                    fragment.menuSection = section
                }
            }

            // ── HotelsFragment targets ────────────────────────────────────────

            17 -> {
                val fragment = target as HotelsFragment
                @Suppress("UNCHECKED_CAST")
                val widgets = value as List<WidgetsWithGallery>?
                fragment.binding!!.refreshLayout.setRefreshing(false)
                fragment.adapter!!.updateWidgets(widgets ?: emptyList())
                // The empty label is hidden only if at least one widget has an id above 0. A list
                // of widgets whose ids are all 0 or below is still passed to the adapter, but the
                // label stays visible.
                val hasVisible = widgets != null && widgets.any { it.widgets.id > 0 }
                if (hasVisible) {
                    fragment.binding!!.emptyLabel.setVisibility(View.GONE)
                } else {
                    fragment.binding!!.emptyLabel.setVisibility(View.VISIBLE)
                }
            }

            // ── MainLoopFragment targets ──────────────────────────────────────

            18 -> {
                val fragment = target as MainLoopFragment
                val menuType = value as MenuTypes?
                if (menuType != null) {
                    fragment.currentMenuType = menuType
                    // The pager is told only when its adapter is a MainLoopPagerAdapter. With no
                    // adapter set yet, only currentMenuType changes.
                    if (fragment.binding!!.fragments.getAdapter()
                            is MainLoopFragment.MainLoopPagerAdapter
                    ) {
                        (fragment.binding!!.fragments.getAdapter()
                                as MainLoopFragment.MainLoopPagerAdapter)
                            .selectMenuType(menuType)
                    }
                }
            }

            // ── StoriesFragment targets ───────────────────────────────────────

            19 -> {
                val fragment = target as StoriesFragment
                @Suppress("UNCHECKED_CAST")
                val rawStories = value as List<Story>?
                val adapter = fragment.adapter!!
                val newList = rawStories ?: emptyList()
                // Snapshot of the current items, copied before they are rebuilt
                val oldList = ArrayList<Story>()
                // actualItems must be non-null here. Each Story is rebuilt from its seven fields,
                // so the snapshot holds separate objects.
                for (story in adapter.actualItems!!) {
                    oldList.add(
                        Story(
                            story.id,
                            story.eventId,
                            story.position,
                            story.title,
                            story.text,
                            story.imageUrl,
                            story.thumbnail
                        )
                    )
                }
                // items is replaced and actualItems rebuilt from it, so the diff compares the
                // snapshot with the rebuilt rows. A null emission rebuilds from an empty list.
                adapter.items = newList
                adapter.rebuildActualItems()
                val diff = DiffUtil.calculateDiff(ColumnDiffCallback(oldList, adapter.actualItems!!))
                diff.dispatchUpdatesTo(adapter)
            }

            // ── SwipeableSubEventsFragment targets ────────────────────────────

            20 -> {
                val fragment = target as SwipeableSubEventsFragment
                // value must be a non-null Int. It is stored with no further checks.
                val subEventId = value as Int
                fragment.currentSubEventId = subEventId
            }

            // ── TravelFragment targets ────────────────────────────────────────

            21 -> {
                // Same handling as kind 17: stop refreshing, update the adapter, and toggle the
                // empty label on whether any widget id is above 0.
                val fragment = target as TravelFragment
                @Suppress("UNCHECKED_CAST")
                val widgets = value as List<WidgetsWithGallery>?
                fragment.binding!!.refreshLayout.setRefreshing(false)
                fragment.adapter!!.updateWidgets(widgets ?: emptyList())
                val hasVisible = widgets != null && widgets.any { it.widgets.id > 0 }
                if (hasVisible) {
                    fragment.binding!!.emptyLabel.setVisibility(View.GONE)
                } else {
                    fragment.binding!!.emptyLabel.setVisibility(View.VISIBLE)
                }
            }

            // ── AccountProfileFragment targets ────────────────────────────────

            22 -> {
                val fragment = target as AccountProfileFragment
                val account = value as Account?
                if (account != null) {
                    // Stores the account, then copies its properties into the form fields. Null
                    // accounts leave the form as it was.
                    fragment.account = account
                    fragment.binding!!.cityField.setText(account.firstName)
                    fragment.binding!!.postalField.setText(account.lastName)
                    fragment.binding!!.addressField.setText(account.email)
                    fragment.binding!!.regionField.setText(account.phone)
                    fragment.binding!!.firstNameField.setText(account.addressLine1)
                    fragment.binding!!.lastNameField.setText(account.addressLine2)
                    fragment.binding!!.emailField.setText(account.city)
                    fragment.binding!!.notesField.setText(account.state)
                    fragment.binding!!.bioField.setText(account.zip)
                    fragment.binding!!.phoneField.setText(account.countryShort)
                    // The hint depends on the text just written to phoneField. "us" in any letter
                    // case selects the state label, and anything else the province label.
                    if (fragment.binding!!.phoneField.text
                            .toString().equals("us", ignoreCase = true)
                    ) {
                        fragment.binding!!.notesField.hint = fragment.getString(R.string.state_state)
                    } else {
                        fragment.binding!!.notesField.hint = fragment.getString(R.string.state_province)
                    }
                    // The avatar loads with the shared default request options, and only when url
                    // is non-empty. Otherwise the previous image stays.
                    if (!account.url.isNullOrEmpty()) {
                        Glide.with(fragment.binding!!.avatarView.context)
                            .load(account.url)
                            .apply(GlideRequestOptions.defaultOptions())
                            .into(fragment.binding!!.avatarView)
                    }
                    // The clear icon is hidden after the form is filled.
                    fragment.binding!!.clearIcon.hide()
                }
            }

            // ── SignInAccountFragment targets (default) ───────────────────────

            else -> {
                val fragment = target as SignInAccountFragment
                val account = value as Account?
                if (account != null) {
                    // With DEFAULT_MODE 1, the start screen goes back unless eventCount is exactly
                    // 1, in which case nothing happens. Any other mode navigates to the account
                    // dashboard.
                    if (AppConstants.DEFAULT_MODE != null &&
                        AppConstants.DEFAULT_MODE == 1
                    ) {
                        if (fragment.eventCount != 1) {
                            // startScreenActivity may return null, and then no back press happens.
                            val activity = fragment.startScreenActivity()
                            activity?.onBackPressed()
                        }
                    } else {
                        val navController = NavHostFragment.findNavController(fragment)
                        // Any exception from navigate is caught and ignored, which leaves the
                        // sign-in screen in place.
                        try {
                            navController.navigate(
                                R.id.action_signInAccountFragment_to_accountDashboardFragment,
                                null,
                                null
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }
}
