/*
 * Applies an observed value to one of many screens: the integer given at construction picks both
 * the class the target is cast to and how the value is written into it. Each branch casts target
 * and update without a check, so a caseIndex must be paired with a target of the matching class
 * and a source that emits the matching type, or the cast throws. Most branches store the value in
 * target fields or bindings, then call a target method that redraws from that state, such as
 * applyFilters, onDataLoaded or setupActionButtons. Any index not listed falls through to the
 * theme view holder branch.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.core.content.ContextCompat
import app.diff.SubEventDiffCallback
import app.model.Account
import app.model.CurrentTheme
import app.model.Broadcast
import app.model.EmailTemplate
import app.model.EventToast
import app.model.Guest
import app.model.GuestBook
import app.model.Section
import app.model.ThemeFavourite
import com.garroro.android.AppConstants
import com.garroro.android.R
import com.garroro.android.getMenuTitle
import com.garroro.android.withAlpha
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.BaseFragmentCheckListener
import com.garroro.android.ui.fragment.dashboard.BroadcastHistoryFragment
import com.garroro.android.ui.fragment.dashboard.EmailTemplatesFragment
import com.garroro.android.ui.fragment.dashboard.GuestFiltersFragment
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment
import com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment
import com.garroro.android.ui.fragment.dashboard.RSVPStatFragment
import com.garroro.android.ui.fragment.dashboard.SettingsCheckListener
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsTextWatcher
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsTextWatcher
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.gallery.ItemGalleryFragment
import com.garroro.android.ui.fragment.mainScreen.HomeFragment
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.garroro.android.ui.fragment.sections.GuestBookFragment
import com.garroro.android.ui.fragment.sections.StoriesFragment
import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment
import com.garroro.android.ui.fragment.sections.ToastsSwipeableFragment
import com.garroro.android.ui.fragment.startup.CreateEventThemeFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.ThemeViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus

/*
* Observer shared by several screens; caseIndex selects the target type
* and how the update is applied to it.
* */

class DashboardChangeObserver(val target: Any, val caseIndex: Int) : Observer<Any?> {
    /**
     * Called on each emission. The casts inside each branch smart-cast target and update for the
     * rest of that branch, which is why the later lines can reach fragment-specific members
     * directly.
     */
    override fun onChanged(update: Any?) {
        when (caseIndex) {
            0 -> run {
                this.target as RSVPAddPlusOneFragment
                update as List<Guest>
                // Only the first guest of a non-empty list fills the three inputs. Missing names
                // or email become empty text, so earlier input is overwritten, not left in place.
                if (update.isNotEmpty()) {
                    val firstGuest = update.first()
                    val binding = this.target.binding
                    binding.secondInput.setText(firstGuest.firstName ?: "")
                    binding.thirdInput.setText(firstGuest.lastName ?: "")
                    binding.firstInput.setText(firstGuest.email ?: "")
                    // Emptying the import list leads this observer to receive an empty list next,
                    // which the isNotEmpty guard ignores, so the inputs keep the values just
                    // filled in.
                    this.target.importViewModel.setItems(listOf())  // clean
                }
            }

            1 -> run {
                this.target as BaseActivity
                // A null theme ends the branch before any state changes, so the activity keeps its
                // previous theme, flags and colors.
                update as CurrentTheme? ?: return@run

                this.target.guestStats = update
                // Read before isUserLoaded is set, so only the first theme delivery counts as
                // initial loading and calls onDataLoaded(0); later ones pass 1.
                val initLoading = !this.target.isUserLoaded
                this.target.isUserLoaded = true

                val oldColor = this.target.currentBackgroundColor
                // The toolbar follows the theme only while it still shows the old default color.
                // Example: current and default are blue and the new theme is red, so the toolbar
                // turns red and red becomes the default. If the toolbar is green, it stays green,
                // yet the default still moves to red.
                val isSetUp = oldColor == this.target.defaultBackgroundColor

                val color = update.colorAppNav
                if (isSetUp) {
                    this.target.setToolbarBackground(color)
                }
                this.target.defaultBackgroundColor = color

                // The first matching state spec wins, so the not-pressed entry covers normal
                // display and the pressed entry covers touches.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_pressed)
                )
                val dividerColor = update.decorationColor
                val divColor = dividerColor.withAlpha(0.7f)
                // Colors pair with states by position: the divider at 0.7 alpha when not pressed,
                // full decoration color when pressed.
                val colors = intArrayOf(divColor, dividerColor)
                val divList = ColorStateList(states, colors)
                this.target.binding.topDivider.setBackgroundTintList(divList)

                // Sections are refreshed on every theme delivery. onDataLoaded runs only once
                // isDataReady reports that the rest of the activity's data is present.
                SectionsRepository.refreshSections()
                if (this.target.isDataReady()) {
                    this.target.onDataLoaded(if (initLoading) 0 else 1)
                }
            }

            2 -> run {
                this.target as BroadcastHistoryFragment
                update as List<Broadcast>?
                with(this.target.binding.list.adapter as BroadcastAdapter) {
                    this.submitList(update)
                }

                // The empty message shows for both a null and an empty list and hides otherwise,
                // so it tracks whatever list was just submitted.
                if (update.isNullOrEmpty()) {
                    this.target.binding.emptyText.visibility = View.VISIBLE
                } else {
                    this.target.binding.emptyText.visibility = View.GONE
                }
            }

            3 -> run {
                this.target as EmailTemplatesFragment
                update as List<EmailTemplate>?
                with(this.target.binding.listView.adapter as EmailTemplatesAdapter) {
                    this.submitList(update)
                }
                // Same visibility rule as the broadcast history branch: shown on null or empty,
                // hidden otherwise.
                if (update.isNullOrEmpty()) {
                    this.target.binding.emptyText.visibility = View.VISIBLE
                } else {
                    this.target.binding.emptyText.visibility = View.GONE
                }
            }

            4 -> run {
                this.target as GuestFiltersFragment
                // A null emission becomes an empty list, so applyFilters always gets a non-null
                // filter list.
                this.target.activeFilters = (update as List<Nothing>?) ?: emptyList()
                this.target.applyFilters()
            }

            5 -> run {
                this.target as GuestsAllFragment
                // Null becomes an empty list before filtering reruns with the new sub-events.
                this.target.subEvents = (update as List<SubEvent>?) ?: emptyList()

                this.target.applyFilters()
            }

            6 -> run {
                this.target as RSVPAnswerFragment
                update as Section?
                val title = update?.title
                // Falls back to the RSVP menu title when the section is null or has no title.
                if (title != null) {
                    this.target.binding.messageText.setTxt(title)
                } else {
                    this.target.binding.messageText.setTxt(MenuTypes.RSVP.getMenuTitle(this.target.context))
                }
            }

            7 -> run {
                this.target as RSVPStatFragment
                update as List<SubEvent>?
                with(this.target.subEventsAdapter) {
                    // Only sub-events whose isRsvp is exactly true are kept, so null and false
                    // both drop out. A null list becomes empty.
                    val data = update?.filter { it.isRsvp == true } ?: emptyList()

                    // The diff reads the adapter's current list, so it must be computed before
                    // subEvents is replaced. The new list must be in place before
                    // dispatchUpdatesTo, because the adapter answers the resulting item callbacks
                    // from subEvents.
                    val diff = DiffUtil.calculateDiff(SubEventDiffCallback(this.subEvents, data))
                    this.subEvents = data
                    diff.dispatchUpdatesTo(this)
                }
            }

            8 -> run {
                this.target as EditSubEventFragment
                // A null list stops the branch.
                update as List<Any>? ?: return@run
                // A list of exactly one item reveals the reminder switch, footer and notes editor.
                // Other sizes leave their visibility unchanged, and this branch never hides them
                // again.
                if (update.size == 1) {
                    with(this.target.binding) {
                        this.reminderSwitch.visibility = View.VISIBLE
                        this.footerText.visibility = View.VISIBLE
                        this.notesEditor.visibility = View.VISIBLE
                    }
                }
            }

            9 -> run {
                this.target as KeyPeopleSettingsFragment
                val auItem = update as Section?
                if (auItem != null) {
                    this.target.menuSection = auItem
                    // An enabled value of 1 means checked, and any other value means unchecked.
                    // The check state is set before this branch attaches its listener, so that
                    // assignment does not reach the BaseFragmentCheckListener created here.
                    this.target.binding.showSection.isChecked = (auItem.enabled == 1)
                    this.target.binding.showSection.setOnCheckedChangeListener(
                        BaseFragmentCheckListener(
                            this.target,
                            2
                        )
                    )
                    // An empty or null title shows the field's hint as real text. The text watcher
                    // is attached only after the text is set, so the watcher created here does not
                    // see this initial value.
                    if (auItem.title.isNullOrEmpty()) {
                        this.target.binding.sectionTitle.setText(this.target.binding.sectionTitle.hint)
                    } else {
                        this.target.binding.sectionTitle.setText(auItem.title)
                    }
                    this.target.binding.sectionTitle.setTextChangedListener(
                        KeyPeopleSettingsTextWatcher(this.target)
                    )
                }
            }

            10 -> run {
                this.target as StoriesSettingsFragment
                val storiesSection = update as Section?
                if (storiesSection != null) {
                    this.target.menuSection = storiesSection
                    // Same pattern as the key people branch: enabled equal to 1 checks the toggle,
                    // and the state is set before the SettingsCheckListener created here is
                    // attached.
                    this.target.binding.toggle.isChecked = (storiesSection.enabled == 1)
                    this.target.binding.toggle.setOnCheckedChangeListener(
                        SettingsCheckListener(
                            this.target,
                            4
                        )
                    )
                    // A missing title puts the hint text into the editor, and the
                    // StoriesSettingsTextWatcher is attached after that text is set.
                    if (storiesSection.title.isNullOrEmpty()) {
                        this.target.binding.editor.setText(this.target.binding.editor.hint)
                    } else {
                        this.target.binding.editor.setText(storiesSection.title)
                    }
                    this.target.binding.editor.setTextChangedListener(
                        StoriesSettingsTextWatcher(this.target)
                    )
                }
            }

            11 -> run {
                this.target as ImageGalleryFragment
                // Expects a non-null Int, which becomes the gallery's selected item id.
                update as Int
                this.target.selectedItemId = update
            }

            12 -> run {
                this.target as ItemGalleryFragment
                // Expects a non-null GuestBook, which is handed straight to bindItem.
                update as GuestBook
                this.target.bindItem(update)
            }

            13 -> run {
                this.target as HomeFragment
                update as Section?
                if (update?.enabled == 1) {
                    this.target.binding.galleryIcon.visibility = View.VISIBLE
                } else {
                    this.target.binding.galleryIcon.visibility = View.GONE
                }
            }

            14 -> run {
                this.target as WizardFragment
                update as List<SubEvent>?
                this.target.subEvent = update.let {
                    // A null or empty list gives the wizard a newly built SubEvent with fixed
                    // default arguments, so subEvent is never left null by this branch.
                    if (it.isNullOrEmpty()) {
                        SubEvent(
                            0,
                            true,
                            "",
                            0,
                            null,
                            null,
                            true,
                            false,
                            null,
                            false,
                            "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        // Otherwise only the first sub-event is used, and the rest of the list is
                        // ignored.
                        it[0]
                    }
                }
            }

            15 -> run {
                this.target as GuestBookFragment
                update as Section?
                this.target.binding.emptyMessage.setSectionText(update)
            }

            // The repository status, which may be null, is passed on unchanged for the fragment to
            // render.
            16 -> run {
                this.target as StoriesFragment
                update as RepoStatus?
                this.target.updateStatus(update)
            }

            17 -> run {
                this.target as SubEventsSectionFragment
                update as Section?
                this.target.binding.emptyText.setSectionText(update)
            }

            18 -> run {
                this.target as ToastsSwipeableFragment
                update as List<EventToast>

                val binding = this.target.binding
                // A new pager adapter is built for every emitted list, using the activity's
                // fragment manager, or null when the fragment has no activity.
                val adapter =
                    this.target.ToastPagerAdapter(this.target.activity?.supportFragmentManager, update)
                binding.pager.adapter = adapter
                // indexOfFirst returns -1 when no toast id equals sectionId, and that value goes
                // to setCurrentItem as is. Example: ids 4, 9, 12 with sectionId 9 gives index 1.
                val toastIndex = update.indexOfFirst { it.id == this.target.sectionId }
                this.target.binding.pager.setCurrentItem(toastIndex, true)
            }

            19 -> run {
                this.target as CreateEventThemeFragment
                update as Account?
                this.target.account = update
            }

            20 -> run {
                this.target as StartFragment
                update as Account?

                this.target.isPagerReady = true
                // The pager-ready and account-flow flags are set before setupActionButtons, which
                // can then read them.
                this.target.isAccountFlow = update != null

                this.target.setupActionButtons()
                if (update != null) {
                    // A null pendingAccount counts as id 0. The network load runs only when the id
                    // changes: a pending id 5 with an update id 5 does nothing, while update id 7
                    // stores the account and loads it.
                    if ((this.target.pendingAccount?.id ?: 0) != update.id) {
                        this.target.pendingAccount = update
                        AccountsRepository.loadFromNet(update)
                    }
                    AppConstants.ONE?.let {
                        // The button label and background change only when AppConstants.ONE is
                        // non-null and equals 2.
                        if (it == 2) {
                            this.target.binding.view30.text = this.target.getString(R.string.my_account)
                            this.target.binding.view30.setBackgroundResource(R.drawable.shape_button_black_100)
                        }
                    }
                }
            }

            else -> run {
                // Any caseIndex not listed above lands here, so the target must be a
                // ThemeViewHolder. A non-null favourite colors the tag red, and null colors it
                // gray.
                this.target as ThemeViewHolder
                update as ThemeFavourite?
                if (update != null) {
                    this.target.binding.tagText.setTextColor(
                        ContextCompat.getColor(this.target.context, android.R.color.holo_red_light)
                    )
                } else {
                    this.target.binding.tagText.setTextColor(
                        ContextCompat.getColor(this.target.context, R.color.gray_disabled_color)
                    )
                }
            }
        }
    }
}
