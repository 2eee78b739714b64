package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractAccountDashboardBinding
import app.model.Account
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.repo.BroadcastsRepository
import com.garroro.android.repo.EventRepository
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.adapter.login.SignInInvitationAdapter2
import com.garroro.android.ui.adapter.login.SignInInvitationWrapAdapter
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transition.SharedElementTransition

class AccountDashboardFragment : BaseStartFragment() {
    lateinit var binding: AbstractAccountDashboardBinding
    lateinit var invitationsAdapter: SignInInvitationAdapter2
    lateinit var eventsAdapter: SignInInvitationWrapAdapter
    var account: Account? = null

    companion object {
        const val defaultValue = 0
    }

    var isSigningIn: Boolean = false
    var isSigningOut: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        startScreenActivity()?.sensorEnabled = true

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_dashboard,
            container,
            false
        )
        // Layout binding expressions can then reach this fragment's members.
        binding.fragment = this

        // When this check fails, the new-event controls are hidden and the label uses the singular
        // plural form (quantity 1).
        if(AppConstants.ONE == 2) {
            binding.rootLayout.background = null
        } else {
            binding.labelTwo.visibility = View.GONE
            binding.iconThree.visibility = View.GONE
            binding.labelOne.text = resources.getQuantityText(R.plurals.my_wedding_lowercase, 1)
        }

        binding.iconTwo.applyCutoutTopMargin()

        //= initialize = adapter = widgets = begin =
        binding.recyclerBottom.layoutManager = LinearLayoutManager(context)
        binding.recyclerTop.layoutManager = LinearLayoutManager(context)

        // Both adapters start empty. The LiveData observers below, tied to viewLifecycleOwner,
        // deliver the rows and stop when the view is destroyed.
        invitationsAdapter = SignInInvitationAdapter2(emptyList(),{
            if(!isSigningIn) {
                isSigningIn = true
                // The flag is set on the main thread before the coroutine starts, so a second tap
                // arriving before sign-in begins is ignored. GlobalScope keeps sign-in running if
                // this view is destroyed.
                GlobalScope.launch(Dispatchers.IO) {
                    this@AccountDashboardFragment.signInNowTask(it)
                }
            }
        },{
            // The row delete runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                MainApp.requireInstance().database.favoritesDao().deleteInvitation(it)
            }
        })

        eventsAdapter = SignInInvitationWrapAdapter(emptyList()
            ,{event, invitation ->
                if(event != null && account != null && !isSigningIn) {
                    // This shares the isSigningIn guard with the invitation list, so only one
                    // sign-in starts from either list. It also needs both a selected event and a
                    // loaded account.
                    isSigningIn = true
                    GlobalScope.launch(Dispatchers.IO) {
                        this@AccountDashboardFragment.signInFlow(event, account!!)
                    }
                }
            })

        binding.recyclerBottom.adapter = invitationsAdapter
        binding.recyclerTop.adapter = eventsAdapter
        //= initialize = adapter = widgets = end =

        //= initialize = shared = elements = reuse = begin =
        sharedElementEnterTransition = SharedElementTransition(requireContext()).build()
        // The return transition is a separately built instance with the same configuration as the
        // enter transition.
        sharedElementReturnTransition = SharedElementTransition(requireContext()).build()
        //= initialize = shared = elements = reuse = end =

        //= events = listen = begin =
        //= all = invitations - event - wedding - with - keypeople = begin =
        MainApp.requireInstance().database.favoritesDao().observeFavorites().observe(viewLifecycleOwner,
            FragmentObserver(this, 13)
        )
        //= all = invitations - event - wedding - with - keypeople = end =

        //= logged = account = begin =
        MainApp.requireInstance().database.accountsDao().observeAccount().observe(
            viewLifecycleOwner,
            DashboardObserver2(this, 13)
        )
        //= logged = account = end =

        //= fetch = events = begin =
        MainApp.requireInstance().database.accountsDao().observeEvents().observe(
            viewLifecycleOwner,
            DispatchingObserver(this, 10)
        )
        //= fetch = events = end =
        //= events = listen = end =

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "account-dashboard",
            "User opens account dashboard screen!"
        )

        return binding.root
    }

    fun onSignOut() {
        // Sign-out reverses the sensorEnabled flag that was turned on when the view was created.
        startScreenActivity()?.sensorEnabled = false

        //= clear = account = begin =
        UsersRepository.clear()
        //= clear = account = end =

        GlobalScope.launch(Dispatchers.IO) {
            //= delete = event = single = instance = begin =
            EventRepository.clear()
            // Each in-memory repository is cleared next to its table, so neither keeps the
            // signed-out user's data.
            MainApp.requireInstance().database.eventsDao().deleteAllEvents()
            //= delete = event = single = instance = end =

            //= delete = guests = stat = single = instance = begin =
            GuestsStatRepository.clear()
            MainApp.requireInstance().database.guestsDao().clear()
            //= delete = guests = stat = single = instance = end =

            //= delete = subevents = single = instance = begin =
            SubEventsRepository.clear()
            MainApp.requireInstance().database.subEventsDao().deleteAllSubEvents()
            //= delete = subevents = single = instance = end =

            //= delete = couple = stories = list = begin =
            MainApp.requireInstance().database.storiesDao().deleteAllStories()
            //= delete = couple = stories = list = end =

            //= delete = accounts = invitations = list = begin =
            MainApp.requireInstance().database.accountsDao().deleteAccounts()
            //= delete = accounts = invitations = list = end =

            //= delete = guest - circles = begin =
            MainApp.requireInstance().database.guestsDao().deleteGuestChoices()
            //= delete = guest - circles = end =

            //= delete = guests = begin =
            MainApp.requireInstance().database.guestsDao().deleteAll()
            //= delete = guests = end =

            //= delete = notifications = and = key = people = begin =
            MainApp.requireInstance().database.notificationsDao().deleteAll()
            // Key people live only in a repository here, with no table of their own to delete.
            KeyPeopleRepository.clear()
            //= delete = notifications = and = key = people = end =

            //= delete = gallery photos = begin =
            MainApp.requireInstance().database.galleryDao().deleteAllGalleryItems()
            //= delete = gallery photos = end =

            //= delete = guestBook photos = begin =
            MainApp.requireInstance().database.guestBooksDao().deleteAllGuestBooks()
            //= delete = guestBook photos = end =

            //= delete = storyLines = begin =
            MainApp.requireInstance().database.broadcastsDao().deleteAll()
            //= delete = storyLines = end =

            AccountsRepository.clear()
            // These repositories are cleared last, after all table deletes have finished.
            BroadcastsRepository.clear()

            // finishSignOut runs only after every clear and deleteAll above has finished, and it
            // runs on the main thread. The rest of the block runs on IO and survives the
            // fragment's view, because GlobalScope is not tied to its lifecycle.
            withContext(Dispatchers.Main) {
                this@AccountDashboardFragment.popToStart()
            }
        }
    }

    // Set once the account's events were requested from the network (DashboardObserver2), so
    // later account emissions do not load them again.
    var loaded: Boolean = false
}
