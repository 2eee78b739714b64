/*
 * Drives the start screen: it inflates the layout with most views hidden, gives the pager an
 * adapter whose item taps start a background sign-in, and watches three database streams through
 * observers bound to the view lifecycle. Once the hosting StartScreenActivity is finished or
 * reports ready, and the pager and adapter flags are set, setupActionButtons reveals views and
 * wires the two main buttons by active flow and app theme. A sign-in fetches event and theme data
 * from the network, stores them in the database and session preferences, then saves the user
 * session; any failure shows the activity's network error. The isSigningIn flag is shared between
 * the tap handler and the IO coroutine, so a new sign-in cannot start while one is running.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.hide
import com.garroro.android.navigateSafely
import com.garroro.android.show
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.login.SignInInvitationAdapter
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.base.ClickHandler
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ActionClickListener
import com.garroro.android.ui.fragment.dashboard.ClickActionListener
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.editor.EditorClickListener
import app.databinding.StartFragmentBinding
import app.model.Account
import app.model.EventInAccount
import app.model.WeddingInvitation
import com.garroro.android.control.session.SessionPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartFragment : BaseStartFragment() {
    /**
     * Assigned in onCreateView; every view access below goes through it, so touching it before the
     * view is created throws.
     */
    lateinit var binding: StartFragmentBinding
    /**
     * Together with isAdapterReady and isResumedFromActivity, this gates setupActionButtons, which
     * does nothing until all three are true.
     */
    var isPagerReady = false
    /**
     * Checked before isDashboardFlow, so when both are true the account wiring wins; with both
     * false the plain sign-in wiring is used.
     */
    var isAccountFlow = false
    var isDashboardFlow = false
    /**
     * Set only in onResume, when the activity has already finished by the time the fragment
     * resumes.
     */
    var isResumedFromActivity = false
    var isAdapterReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false)
        binding.fragment = this
        with(binding) {
            // Everything hidden here stays hidden until setupActionButtons shows the parts that
            // fit the current flow and theme.
            eventImage2.visibility = View.GONE
            eventImage3.visibility = View.GONE
            fabShare.visibility = View.GONE
            favourites.visibility = View.GONE
            favourites4.visibility = View.GONE
            mainList2.visibility = View.GONE
            button5.visibility = View.GONE
            extendedTitle.visibility = View.GONE
            eventImage.visibility = View.GONE
            map.visibility = View.GONE
            button4.visibility = View.GONE
            eventDescription3.visibility = View.GONE
            categoryScrollView2.visibility = View.GONE
            cityView.visibility = View.GONE
            convert.visibility = View.GONE
            // Theme 2 offsets the logo and hides the demo entry
            if (AppConstants.THEME == 2) {
                message2.applyCutoutTopMargin()
                eventDescription.visibility = View.GONE
                eventDescription2.visibility = View.GONE
            }
        }
        // The callback gets either an account event or an invitation; the account event takes
        // priority, so an invitation is ignored whenever eventInAccount is non-null, even if no
        // pendingAccount is set.
        pagerAdapter = SignInInvitationAdapter { eventInAccount, invitation ->
            if (eventInAccount != null) {
                val account = pendingAccount
                // Without a pendingAccount the account-event tap does nothing; the isSigningIn
                // check drops repeat taps while a request is running.
                if (account != null && !isSigningIn) {
                    isSigningIn = true
                    // The network and database work runs on the IO dispatcher; isSigningIn is
                    // cleared in signIn's finally block, success or failure.
                    GlobalScope.launch(Dispatchers.IO) { signIn(eventInAccount, account) }
                }
            } else if (invitation != null && !isSigningIn) {
                isSigningIn = true
                GlobalScope.launch(Dispatchers.IO) { signIn(invitation) }
            }
        }
        binding.eventImage2.adapter = pagerAdapter
        // Reset on each view creation, so a recreated view waits for the flags to be set again
        // before buttons are wired.
        isPagerReady = false
        isAccountFlow = false
        isAdapterReady =false
        isDashboardFlow = false
        // Bound to viewLifecycleOwner, so these observers stop receiving updates when the view is
        // destroyed, not when the fragment is.
        MainApp.instance.database.accountsDao().observeAccount().observe(viewLifecycleOwner, DashboardChangeObserver(this, 20))
        MainApp.instance.database.accountsDao().observeEvents().observe(viewLifecycleOwner, ObserverRouter(this, 17))
        MainApp.instance.database.favoritesDao().observeFavorites().observe(viewLifecycleOwner, FragmentUpdateObserver(this, 15))

        MainApp.instance.logSelectContent(R.string.event_type_open_screen_login, "start-main", "User opens start screen!")
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops activity callbacks from reaching this fragment's views while
        // it is paused; onResume installs a new one.
        startScreenActivity()?.listener = null
    }

    override fun onResume() {
        super.onResume()
        val activity = startScreenActivity()
        // If the activity is already finished, no onReady callback can be expected, so the setup
        // is attempted directly here.
        if (activity != null && activity.finished) {
            isResumedFromActivity = true
            setupActionButtons()
        }
        startScreenActivity()?.listener = object : StartScreenActivity.ReadyListener {
            override fun onReady() {
                // Posting onto the drawer's queue runs setup after the current layout pass; it
                // still passes the same three-flag gate.
                this@StartFragment.binding.drawer.post { setupActionButtons() }
            }
            override fun onFailed() {
                // On failure the progress bar stays visible and, in theme 2, the category view
                // shows the stage background.
                binding.progressBar.visibility = View.VISIBLE
                binding.drawer.post(androidx.activity.DispatchRunnable(this@StartFragment, 5))
                if (AppConstants.THEME == 2) {
                    binding.category.setImageResource(R.drawable.theme2_bg_stage)
                    binding.category.show()
                }
            }
        }
    }

    lateinit var pagerAdapter: SignInInvitationAdapter
    var pendingAccount: Account? = null
    var isSigningIn = false


    fun setupActionButtons() {
        // Any missing precondition makes this a no-op; later calls retry once the remaining flags
        // have been set.
        if (!isResumedFromActivity || !isPagerReady || !isAdapterReady) {
            return
        }
        if (isAccountFlow) {
            startScreenActivity()?.let {
                // sensorEnabled acts as a one-shot latch on the activity: the first call that sees
                // it false sets it and navigates to the account dashboard, later calls skip
                // navigation.
                if (!it.sensorEnabled) {
                    it.sensorEnabled = true
                    navigateToAccountDashboard()
                }
            }
            with(binding) {
                view30.setOnClickListener(StartFragmentClickListener(this@StartFragment, 0))
                view34.setOnClickListener(EditorClickListener(this@StartFragment, 7))
                // Theme 1 keeps the reduced layout, relabelling view30 and hiding map2; any other
                // theme shows the extra views and gives categoryScrollView2 a click handler.
                if (AppConstants.THEME != 1) {
                    extendedTitle.show()
                    eventImage.show()
                    map.show()
                    button4.show()
                    eventDescription3.show()
                    categoryScrollView2.show()
                    cityView.show()
                    convert.show()
                    categoryScrollView2.setOnClickListener(ClickHandler(this@StartFragment, 16))
                } else {
                    view30.text = getString(R.string.invitations)
                    map2.hide()
                }
            }
        }
        else if (isDashboardFlow) {
            startScreenActivity()?.let {
                if (!it.sensorEnabled) {
                    it.sensorEnabled = true
                    navigateToAccountDashboard()
                }
            }
            with(binding) {
                view30.setOnClickListener(ClickActionListener(this@StartFragment, 13))
                view34.setOnClickListener(DashboardActionClickListener(this@StartFragment, 16))
                if (AppConstants.THEME != 1) {
                    extendedTitle.show()
                    eventImage.show()
                    map.show()
                    button4.show()
                    eventDescription3.show()
                    categoryScrollView2.show()
                    cityView.show()
                    convert.show()
                    categoryScrollView2.setOnClickListener(ActionClickListener(this@StartFragment, 10))
                } else {
                    view30.text = getString(R.string.invitations)
                    map2.hide()
                }
            }
        }
        else {
            // The default flow never navigates away; it wires the sign-in buttons and, in theme 1,
            // labels view30 for sign-in and shows map2.
            with(binding) {
                view30.setOnClickListener(ActionClickDispatcher(this@StartFragment, 9))
                view34.setOnClickListener(ClickRouter(this@StartFragment, 10))
                if (AppConstants.THEME != 1) {
                    extendedTitle.show()
                    eventImage.show()
                    map.show()
                    button4.show()
                    eventDescription3.show()
                    categoryScrollView2.show()
                    cityView.show()
                    convert.show()
                    categoryScrollView2.setOnClickListener(StartFragmentClickListener(this@StartFragment, 1))
                } else {
                    view30.text = getString(R.string.sign_in_human)
                    map2.show()
                }
            }
        }
    }


    fun navigateToAccountDashboard() {
        findNavController().navigateSafely(R.id.action_startFragment_to_accountDashboardFragment)
    }

    fun navigateToSignInAccount() {
        try {
            // The transition names set on the views must match the names paired in the extras
            // below for the shared-element animation to link them.
            binding.view30.transitionName = "signIn"
            binding.category.transitionName = "bg"
            binding.message2.transitionName = "logo"

// Create navigation extras
            val extras = androidx.navigation.fragment.FragmentNavigatorExtras(
                binding.view30 to "signIn",
                binding.category to "bg",
                binding.message2 to "logo",
            )

            findNavController().navigate(R.id.action_startFragment_to_signInAccountFragment
                , null, null, extras)
        } catch (e: Exception) {
            // Navigation errors are printed and swallowed, so a failed navigation leaves the user
            // on this screen.
            e.printStackTrace()
        }
    }

    private suspend fun signIn(eventInAccount: EventInAccount, acc: Account) {
        try {
            try {
                // The event id goes to eventInfoAsync; the event's theme_id and theme_font_package
                // then select the theme request.
                val eventData = MainApp.instance.network.eventInfoAsync(eventInAccount.id, 1)
                val event = eventData?.result?.event
                val version = eventData?.result?.event?.theme_id
                val package1 = eventData?.result?.event?.theme_font_package
                // If theme_id is null the !! throws, which the catch below turns into the network
                // error dialog.
                val themeData = MainApp.instance.network.themeInfoAsync(version!!,package1)
                val theme = themeData?.result

                // Both parts are needed: with either result missing nothing is written and the
                // error is shown instead.
                if (event != null && theme != null) {
                    MainApp.instance.database.eventsDao().setCurrentEvent(event.toMainEvent())
                    MainApp.instance.database.currentThemeDao().updateTheme(theme.toCurrentTheme())

                    // Fonts are stored under the event id, extracted from the theme for that same
                    // event.
                    MainApp.instance.database.currentThemeDao().updateFonts(event.id, theme.extractFonts(event.id))

                    // SessionPrefs is created lazily here if no instance exists yet, before the
                    // event code is saved.
                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    SessionPrefs.instance!!.saveEventCode(event.code)

                    MainApp.instance.logLogin("Start screen event from account", true)
                    // The session is saved only after the event, theme, fonts and code are stored.
                    UsersRepository.saveSession(eventInAccount.guestId, acc.authV)
                    UsersRepository.loadUser(acc.email, eventInAccount.isAdmin)
                } else {
                    // Showing the error touches the UI, so it switches to the main dispatcher;
                    // nothing is shown if the fragment is no longer attached to a
                    // StartScreenActivity.
                    withContext(Dispatchers.Main) {
                        startScreenActivity()?.let { activity ->
                            StartScreenActivity.showNetworkError(activity)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    startScreenActivity()?.let { activity ->
                        StartScreenActivity.showNetworkError(activity)
                    }
                }
            }
        } finally {
            // Runs on every outcome, including exceptions, so a later tap can start another
            // sign-in.
            isSigningIn = false
        }
    }

    private suspend fun signIn(invitation: WeddingInvitation) {
        try {
            try {
                // Same sequence as the account sign-in, but the event id, user id, auth value,
                // email and admin flag all come from the invitation.
                val eventData = MainApp.instance.network.eventInfoAsync(invitation.weddingId, 1)

                val event = eventData?.result?.event
                val version = eventData?.result?.event?.theme_id
                val package1 = eventData?.result?.event?.theme_font_package

                val themeData = MainApp.instance.network.themeInfoAsync(version!!,package1)

                val theme = themeData?.result

                if (event != null && theme != null) {
                    MainApp.instance.database.eventsDao().setCurrentEvent(event.toMainEvent())
                    MainApp.instance.database.currentThemeDao().updateTheme(theme.toCurrentTheme())
                    MainApp.instance.database.currentThemeDao().updateFonts(event.id, theme.extractFonts(event.id))
                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    SessionPrefs.instance!!.saveEventCode(event.code)
                    MainApp.instance.logLogin("Start screen repeated enter", true)
                    // An empty uid falls back to userId; otherwise uid is parsed, e.g. "42" gives
                    // 42, and a non-numeric uid throws, which the catch reports as a network
                    // error.
                    UsersRepository.saveSession(if(invitation.uid.isEmpty()) invitation.userId else invitation.uid.toInt(), invitation.authV)
                    UsersRepository.loadUser(invitation.signInEmail, invitation.isAdmin)
                } else {
                    withContext(Dispatchers.Main) {
                        startScreenActivity()?.let { activity ->
                            StartScreenActivity.showNetworkError(activity)
                        }
                    }
                    // Unlike the account path, a missing event or theme here is also logged as a
                    // failed login.
                    MainApp.instance.logLogin("Start screen repeated enter", false)
                }
            } catch (e: Exception) {
                MainApp.instance.logLogin("Start screen repeated enter", false)
                withContext(Dispatchers.Main) {
                    startScreenActivity()?.let { activity ->
                        StartScreenActivity.showNetworkError(activity)
                    }
                }
            }
        } finally {
            // Cleared in all cases so the adapter callback accepts the next tap.
            isSigningIn = false
        }
    }

    companion object {
        const val initialState = 0
    }
}
