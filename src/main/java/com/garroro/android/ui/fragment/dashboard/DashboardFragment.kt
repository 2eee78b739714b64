/*
 * Runs the event dashboard screen. onCreateView inflates the binding, hands this fragment to it
 * and, if the arguments carry a "toSection" code, navigates straight on to that section.
 * onBaseActivityReady later takes the user, main event and font list from the host activity,
 * starts repository loads and decides which view groups an admin, a guest or the event owner sees.
 * A long press on one admin cell opens a context menu leading to the fonts or themes screens. The
 * open* methods and onGuestMatchChanged are the navigation and settings entry points.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager

import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.CoverRepository
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.NotificationsRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.ThemesRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.inner.NetEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.databinding.AdminPanelBindingBase
import com.garroro.android.control.session.SessionPrefs

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, onBaseActivityReady depends on the view
     * having been created first, or reading it throws.
     */
    lateinit var binding: AdminPanelBindingBase
    private lateinit var user: User

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reads everything from the passed activity rather than from this fragment's own state, and
     * stops early if the fragment is no longer attached.
     */
    override fun onBaseActivityReady(activity: BaseActivity, index: Int) {
        if (getActivity() == null) return
        this.user = activity.user
        val mainEvent = activity.mainEvent
        val fonts = activity.guests

        val themesViewModel = ViewModelProvider(this).get(ThemesViewModel::class.java)

        if (user.currentAdmin) {
            // Themes are fetched only for admins and only while the repository reports NOT_LOADED,
            // so repeated calls do not refetch them.
            if (ThemesRepository.status.value == RepoStatus.NOT_LOADED) {
                ThemesViewModel.getThemesWithRefresh(true)
            }
        }

        // Guest statistics are refreshed at most once an hour
        if (!mainEvent.isDemo) {
            if (user.currentAdmin) {
                // Elapsed milliseconds since the stored time of the last guest query.
                val tillNow = System.currentTimeMillis() - SessionPrefs.getInstance()!!
                    .getLong("com.garroro.android.control.session.last_query_guests")
                // toHours truncates, so 59 minutes gives 0 and no reload, while 61 minutes gives 1
                // and triggers GuestsStatRepository.loadFromNet.
                val hours = TimeUnit.MILLISECONDS.toHours(tillNow)
                if (hours >= 1) {
                    GuestsStatRepository.loadFromNet()
                }
            }
        }

        if (user.currentAdmin) {
            NotificationsRepository.init(user.id)
            CoverRepository.loadFromNet()
        }

        // This cell is shown only when the user's id equals the event's ownerUid; an admin who is
        // not the owner does not see it.
        if (user.id == mainEvent.ownerUid) {
            binding.adminCellThird.visibility = View.VISIBLE
        } else {
            binding.adminCellThird.visibility = View.GONE
        }

        SectionsRepository.loadFromNet()

        binding.run {
            if (AppConstants.ONE == 2) {
                if (user.currentAdmin) {
                    buttonSwitcher.run {
                        refreshTextColors()
                        setTextFont(
                            ResourcesCompat.getFont(
                                activity,
                                R.font.admin_font
                            )
                        )
                        setTextSize(14)
                        setTextLeft(R.string.settings)
                        setTextRight(R.string.advanced)
                        // Position 0 shows the options group. Position 1 shows the footer, and
                        // captionThird appears there only in demo mode.
                        setOnClickListener { position ->
                            TransitionManager.beginDelayedTransition(contentLayout, null)
                            when (position) {
                                0 -> {
                                    groupOptions.visibility = View.VISIBLE
                                    groupFooter.visibility = View.GONE
                                    captionThird.visibility = View.GONE
                                }
                                1 -> {
                                    groupOptions.visibility = View.GONE
                                    groupFooter.visibility = View.VISIBLE
                                    if (getBaseActivity()?.isDemoMode() == true) {
                                        captionThird.visibility = View.VISIBLE
                                    } else {
                                        captionThird.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // Refreshes the colours again after the pending layout pass, once the
                        // switcher has its final state.
                        post {
                            buttonSwitcher.refreshTextColors()
                        }
                    }
                    switchSecond.setCheckedImmediately(mainEvent.isGuestlistMatch)
                    groupFooter.visibility = View.GONE
                } else {
                    buttonSwitcher.visibility = View.GONE
                    groupOptions.visibility = View.GONE
                    groupFooter.visibility = View.GONE
                    captionSecond.visibility = View.VISIBLE
                }
            }

            // The header and extra groups are mutually exclusive: admins get the header, everyone
            // else gets the extra group.
            groupHeader.visibility = if (user.currentAdmin) View.VISIBLE else View.GONE
            groupExtra.visibility = if (!user.currentAdmin) View.VISIBLE else View.GONE
            textView.visibility = View.GONE

            // first throws NoSuchElementException if no font in the list has the TITLE2 type, so
            // the activity's list must contain one.
            val font = fonts.first { it.type == FontTypes.TITLE2.type }
            this.descriptionText.run {
                this.setFont(font)
                this.setTextColor(ContextCompat.getColor(activity, R.color.admin_section_color))
                this.text =
                    getString(R.string.format_names, user.firstName, user.lastName)
            }

            // The appended space keeps the string at least one character long, so subSequence(0,
            // 1) cannot fail. A name formatted as "ann lee" gives "A".
            val charName = (getString(
                R.string.format_names,
                user.firstName,
                user.lastName
            ) + " ").uppercase(Locale.getDefault()).subSequence(0, 1)
            titleText.text = charName
            // The event image replaces the initial only for admins and only when the URL is
            // non-empty; otherwise the initial stays visible.
            if (mainEvent.imageUrl?.isNotEmpty() == true && activity.user.currentAdmin) {
                Glide.with(context!!).load(mainEvent.imageUrl)
                    .apply(RequestOptions.circleCropTransform()).into(imageIcon)
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
            }

            // The switch and its caption both read the same editor-mode preference, so the caption
            // always names the state the switch shows.
            switchFirst.isChecked = SessionPrefs.getInstance()!!.eventEditorMode()
            captionText.text = getString(
                R.string.editor_mode,
                getString(
                    if (SessionPrefs.getInstance()!!.eventEditorMode()) R.string.on
                    else R.string.off
                )
            )

            // Long-pressing this cell shows the menu built in onCreateContextMenu.
            registerForContextMenu(adminCellEleventh)
        }
    }

    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    /**
     * The ids 11 and 12 must match those given to menu.add in onCreateContextMenu.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            11 -> {
                findNavController().navigate(R.id.action_dashboardFragment_to_fontsFragment)
            }
            12 -> findNavController().navigate(
                DashboardToThemesAction(
                    getBaseActivity()!!.mainEvent.type,
                    null,
                    false
                )
            )
        }

        // The superclass result is returned even after a match, so the item is not reported as
        // consumed here.
        return super.onContextItemSelected(item)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.add(
            Menu.NONE,
            12,
            Menu.NONE,
            R.string.switch_design
        )

        menu.add(
            Menu.NONE,
            11,
            Menu.NONE,
            R.string.change_font
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before super.onCreateView and before any later callback touches
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_main, container, false)
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)
        binding.descriptionText.run {
            applyCutoutTopMargin()
        }

        // getInt gives 0 when the key is absent and the call gives null when there are no
        // arguments. Neither matches a branch, so the dashboard stays put.
        when (arguments?.getInt("toSection")) {
            3 -> {
                openRsvp()
            }
            2 -> {
                openPaymentRequest()
            }
            1 -> {
                findNavController().navigate(R.id.action_dashboardFragment_to_guestsStatFragment)
            }
            4 -> {
                openAlerts()
            }
        }

        // Clears the code in the retained arguments bundle, so recreating this view does not
        // repeat the same navigation.
        arguments?.putInt("toSection", 0)

        MainApp.requireInstance()
            .logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-main", "User opens dashboard main screen!")
        return binding.root
    }

    fun openAlerts() {
        if (this.getBaseActivity()?.user?.currentAdmin == true) {
            findNavController().navigate(R.id.action_global_alertsFragment)
        } else {
            findNavController().navigate(R.id.action_dashboardFragment_to_alertsGuestFragment)
        }
    }

    fun onGuestMatchChanged(checked: Boolean) {
        // A null base activity also takes this branch, because null != false. Both demo mode and a
        // detached state go to the payment request screen instead of changing the setting.
        if (this.getBaseActivity()?.isDemoMode() != false) {
            findNavController().run {
                try {
                    navigate(R.id.action_dashboardFragment_to_paymentRequestPostFragment)
                } catch (e: Exception) {
                }
            }
            return
        }
        // The context and event id are captured before launching, so the coroutine does not read
        // the activity later.
        val applicationContext = getBaseActivity()!!.applicationContext
        val eventId = getBaseActivity()!!.mainEvent.id
        GlobalScope.launch(Dispatchers.Main) {
            updateGuestMatch(eventId, checked, applicationContext)
        }
    }

    // Stores the event the server returned after the guest-match change as the current event.
    suspend fun applyEventMatch(event: NetEvent) {
                MainApp.requireInstance()
                    .database.eventsDao().setCurrentEvent(event.toMainEvent())
    }

    fun openPaymentRequest() {
        findNavController().navigate(
            DashboardToGuestEditAction(0, true)
        )
    }

    fun openRsvp() {
        // Admins go to the RSVP statistics screen; any other user, or a missing activity, goes to
        // the RSVP group screen.
        if (this.getBaseActivity()?.user?.currentAdmin == true) {
            findNavController().navigate(R.id.action_dashboardFragment_to_RSVPStatFragment)
        } else {
            findNavController().navigate(R.id.action_dashboardFragment_to_RSVPGroupFragment)
        }
    }
}
