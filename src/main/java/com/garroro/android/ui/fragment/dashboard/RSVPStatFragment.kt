/*
 * Shows RSVP statistics per sub-event in a list and lets the user mark sub-events that have no
 * RSVP yet, then save them from the toolbar action. The view is built in onCreateView, which
 * starts a network load of RSVPs and subscribes the fragment to repository LiveData through
 * several observer wrappers. updateLoadStatus drives the loading banner, cycling its dots in a
 * lifecycle-bound coroutine. Selections gathered by the adapter listener live in
 * selectedSubEvents. handleSaveClick later sends them in parallel and reports one combined outcome
 * through the shared saveSuccess flag.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garroro.android.repo.SectionsRepository
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.RsvpsBindingBase
import app.model.Section
import app.ui.AlertBuilder
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.RSVPsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.dashboard.SubEventsRSVPAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RSVPStatFragment : BaseFragment() {

    private lateinit var binding: RsvpsBindingBase
    /**
     * Holds the loading-dots animation coroutine, so each status change can cancel the previous
     * animation before starting or hiding another.
     */
    private var saveJob: Job? = null

    lateinit var subEventsAdapter: SubEventsRSVPAdapter
    lateinit var menuSection: Section
    /**
     * Shared across the parallel save calls: handleSaveClick resets it to true, and any failed
     * call sets it to false.
     */
    private var saveSuccess: Boolean = true
    private val selectedSubEvents = mutableListOf<SubEvent>()

    override fun getActionClickListener() =
        View.OnClickListener { handleSaveClick() }

    override fun getToolbarBackground(): Int? =
        ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment(): Boolean = true

    /**
     * Each call animates the list's layout change, then sets the banner text and visibility for
     * the given status.
     */
    fun updateLoadStatus(status: RepoStatus?) {

        val transition = AutoTransition().apply {
            addTarget(binding.rsvpsList)
        }

        TransitionManager.beginDelayedTransition(binding.root, transition)

        when (status) {

            RepoStatus.LOADING -> {
                // A repeated LOADING status cancels the running animation first, so only one loop
                // writes the banner at a time.
                saveJob?.cancel()
                saveJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    var dots = 1
                    while (isActive && context != null) {   // stops once the fragment is detached
                        // The dot count is dots % 4, so the suffix cycles through one, two, three
                        // and then zero dots, with a 500 ms pause between steps.
                        val text = getString(R.string.loading_with_end, ".".repeat(dots % 4))
                        binding.loadingIndicator.text = text
                        dots++
                        delay(500)
                    }
                }
                binding.loadingIndicator.visibility = View.VISIBLE
            }

            RepoStatus.ERROR -> {
                saveJob?.cancel()
                binding.loadingIndicator.text =
                    getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                binding.loadingIndicator.visibility = View.VISIBLE
            }

            // Any other status, or null
            else -> {
                saveJob?.cancel()
                binding.loadingIndicator.text = getString(R.string.load_success)
                binding.loadingIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * In read-only mode the method shows a message and sends nothing.
     */
    fun handleSaveClick() {
        if (getBaseActivity()!!.mainEvent.isReadOnly) {
            getBaseActivity()?.showReadOnlyMessage()
            return
        }
        saveSuccess = true
        GlobalScope.launch(Dispatchers.Main) {
            // Only selected sub-events whose isRsvp is false are sent; each runs in its own IO
            // coroutine.
            val deferredJobs = selectedSubEvents
                .filter { !it.isRsvp }
                .map { subEvent ->
                    GlobalScope.async(Dispatchers.IO) {
                        sendModifyAsync(subEvent)
                    }
                }
            // Waiting on every deferred before reading saveSuccess means a single failure anywhere
            // makes the whole save count as failed.
            deferredJobs.forEach { job -> job.await() }

            getBaseActivity()?.let { activity ->
                if (saveSuccess) {
                    // The activity is finished only when every request succeeded; otherwise a
                    // network-error alert with an OK button is shown.
                    activity.finishWithProgressHidden()
                } else {
                    AlertBuilder(activity).apply {
                        negativeText =
                            activity.getString(android.R.string.ok)
                        title = activity.getString(R.string.network_error)
                    }.create().show()
                }
            }
        }
    }

    /**
     * Sends one modify request with rsvp "n". A response status of 1 writes the same subEvent
     * object to the local sub-events table. Any other status or any thrown exception only clears
     * saveSuccess, so the method never throws to its caller.
     */
    private suspend fun sendModifyAsync(subEvent: SubEvent) {
        try {
            val api = MainApp.requireInstance().network

            val response =
                api.subEventModifyAsync2(
                    authV = UsersRepository.email,
                    eventId =

                        (getBaseActivity()!!).mainEvent.id,
                    sectionId = menuSection.sectionId,
                    subeventId = subEvent.id,
                    rsvp = "n",
                )

            if (response.status == 1) {
                MainApp
                    .requireInstance()
                    .database
                    .subEventsDao()
                    .update(subEvent)

            } else {
                saveSuccess = false
            }

        } catch (e: Exception) {
            saveSuccess = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, p2: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dashboard_rsvp_stat, group, false
        )
        super.onCreateView(inflater, group, p2)

        // Starts the network load; its progress comes back through RSVPsRepository.status, which
        // is observed below.
        RSVPsRepository.loadFromNet()

        // Applies the cutout top margin to both the title and the loading indicator, so neither
        // sits under a display cutout.
        listOf<TextView>(binding.screenTitle, binding.loadingIndicator).applyCutoutTopMarginToAll()

        val layoutManager = LinearLayoutManager(getBaseActivity())

        binding.rsvpsList.apply {
            this.layoutManager = layoutManager
        }

        // The adapter starts with an empty list; rows arrive later through the observers
        // registered below.
        subEventsAdapter = SubEventsRSVPAdapter(
            items = emptyList(),
            listener = object : SubEventsRSVPAdapter.SubEventRSVPListener {

                override fun onSubEventSelected(
                    subEvent: SubEvent,
                ) {
                    // Toggles a selection based on isRsvp: a row without an RSVP is added, and a
                    // row with one is removed from the pending list. Either way, the save action
                    // is then shown.
                    if (!subEvent.isRsvp)
                        selectedSubEvents.add(subEvent)
                    else
                        selectedSubEvents.remove(subEvent)
                    showSaveAction()
                }

                // Opens the guests screen for the tapped sub-event, passing its id and the status
                // string as the "filter" argument.
                override fun onRsvpStatusChanged(eventID: Int, status: RSVPStatus) {
                    findNavController().navigate(
                        R.id.action_RSVPStatFragment_to_RSVPGuestsFragment,
                        bundleOf(
                            "subEventId" to eventID,
                            "filter" to status.status
                        )
                    )
                }
            }
        )
        binding.rsvpsList.apply {
            adapter = subEventsAdapter
        }

        // Observers use viewLifecycleOwner, so they stop delivering when the fragment's view is
        // destroyed.
        RSVPsRepository.status.observe(
            viewLifecycleOwner,
            LiveDataObserverDispatcher(this, 7))


        SectionsRepository
            .observeSectionByType(MenuTypes.EVENTS.name)
            .observe(viewLifecycleOwner, FragmentObserver(this, 2))

        SubEventsRepository
            .observeSubEvents()
            .observe(
                viewLifecycleOwner,
                DashboardChangeObserver(this, 7))

        GuestsStatRepository
            .observeGuests()
            .observe(viewLifecycleOwner, ObserverRouter(this, 4))

        // Logs an analytics select-content event each time the view is created.
        MainApp.requireInstance().logSelectContent(
            type = R.string.event_type_open_screen_dashboard,
            id = "dashboard-rsvp-stat",
            name = "User opens RSVP stat screen!"
        )
        return binding.root

    }
}
