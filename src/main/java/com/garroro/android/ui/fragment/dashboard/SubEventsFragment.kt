/*
 * Shows the current main event's sub-events as a reorderable list and sends the edited state to
 * the server. A LiveData of sub-events fills the subEvents field and builds a fresh adapter.
 * Reordering through that adapter, deletions and section-title edits change fragment state and
 * call showSaveAction. Saving launches one request for the menu section, one per sub-event with
 * its list index as position, and one delete per queued removal. Each request clears the shared
 * saveSucceeded flag on failure. Once all finish, both repositories reload from the network and
 * the activity either finishes or shows a network error alert.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchEditorBaseBinding
import app.model.Section
import app.ui.AlertBuilder
import app.ui.adapter.ItemTouchCallback as SwipeThroughActionDragListener
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.SubEventsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.GuestViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubEventsFragment : BaseFragment() {

    private lateinit var binding: SwitchEditorBaseBinding
    /**
     * Set from the activity's mainEvent in onBaseActivityReady; its id goes into every save
     * request, so reading it before that callback throws, as any unset lateinit does.
     */
    private lateinit var event: MainEvent
    /**
     * Replaced with each new adapter; the adapter's drag lambda reads this field only when a drag
     * starts, so assigning it after the adapter is built still works.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Read by every save and by each title edit, so it must be assigned before either happens.
     */
    lateinit var menuSection: Section
    /**
     * The displayed order of sub-events; the index of each item here becomes the position sent on
     * save.
     */
    private var subEvents: List<SubEvent> = emptyList()
    /**
     * Sub-events removed from the list; each one is sent as a delete on the next save.
     */
    private val pendingSubEvents = ArrayList<SubEvent>()

    override fun isPlusOneFragment(): Boolean = true
    override fun onBaseActivityReady(activity: BaseActivity, step: Int) {
        event = activity.mainEvent
    }

    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_sub_events, container, false)

        super.onCreateView(inflater, container, savedInstanceState)

        //apply insets
        binding.showSection.applyCutoutTopMargin()

        MainApp.instance.database.sectionsDao().getSectionsByType(MenuTypes.EVENTS.name).observe(viewLifecycleOwner, DashboardChangeObserver2(2, this, binding))

        //setup recycler view
        binding.listView.layoutManager = LinearLayoutManager(baseActivity)

        ViewModelProvider(this).get(GuestViewModel::class.java)
        SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, { all ->
            all?.let {
                // Lists are compared with equals, so an identical re-emission keeps the current
                // adapter and any unsaved reorder; only a changed list replaces them.
                if (subEvents != all) {
                    //save incoming sub-events list
                    subEvents = all

                    //show action button
                    showSaveAction()

                    updateCounts(all)
                    // Each new list gets a new adapter and a new ItemTouchHelper bound to it, so
                    // drags act on the list being shown.
                    val adapter = SubEventsAdapter(all, SubEventActionListener(this), { holder: RecyclerView.ViewHolder ->
                        touchHelper.startDrag(holder)
                    }, SubEventsLoadListener(this))

                    //support drag & drop
                    binding.listView.adapter = adapter
                    touchHelper = ItemTouchHelper(SwipeThroughActionDragListener(adapter))
                    touchHelper.attachToRecyclerView(binding.listView)
                }
            }
        })
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-sub-events", "User opens sub-events editor screen!")

        // The add control opens the sub-event editor for a new sub-event (ClickRouter kind 4).
        binding.statusView.setOnClickListener(ClickRouter(this, 4))

        return binding.root
    }


    // The toolbar's save goes through the dashboard action, which refuses a read-only event first.
    override fun getActionClickListener() = ActionClickDispatcher(this, 2)

    /**
     * Counts items whose isPublic is false into titleView and true ones into subtitleView; for
     * example, three sub-events with two public show "1" and "2", and an empty list shows "0" for
     * both.
     */
    private fun updateCounts(list: List<SubEvent>) {
        var private = 0
        var public = 0

        for(subEvent in list) {
            if(subEvent.isPublic) {
                public++
            } else {
                private++
            }
        }

        binding.titleView.text = private.toString()
        binding.subtitleView.text = public.toString()
    }

    //region save to server

    internal fun onSaveClick() {
        // Nothing happens when baseActivity is null: no progress is shown and no request is sent.
        baseActivity?.run {
            showProgress()

            // do the heavy work in the global scope and make the UI wait for the result
            GlobalScope.launch(Dispatchers.Main) {
                // Reset here because requests only ever set it to false; a failure from an earlier
                // save would otherwise carry over.
                saveSucceeded = true
                val jobList = ArrayList<Deferred<Unit>>()

                // Started first so the section update runs alongside the sub-event requests; it is
                // awaited after them.
                val sectionJob = sectionModifyAsync()
                // The position is the index in subEvents, so the server stores the order after the
                // latest drag; the 50 ms delay staggers launches, so ten sub-events take about
                // half a second just to start.
                subEvents.forEachIndexed { index, subEvent ->
                    jobList.add(sendModifyAsync(subEvent, index))
                    delay(50)
                }

                for(subEvent in pendingSubEvents) {
                    jobList.add(sendRemoveAsync(subEvent))
                }

                //wait for all jobs to complete
                jobList.forEach {
                    // Every job is awaited before the flag is read, so all failures are recorded;
                    // these awaits do not throw because each job catches its own exceptions.
                    it.await()
                }
                sectionJob.await()

                //refresh the local table from the server
                SectionsRepository.loadFromNet()
                SubEventsRepository.loadFromNet()

                // A single failed section, modify or delete request is enough to show the alert
                // and keep the screen open.
                if(saveSucceeded) {
                    baseActivity?.finishWithProgressHidden()
                } else {
                    //show error message
                    baseActivity?.run {
                        hideProgress()
                        val alertBuilder = AlertBuilder(this).apply {
                            negativeText = getString(android.R.string.ok)
                            title = getString(R.string.network_error)
                        }
                        alertBuilder.create().show()
                    }
                }
            }
        }
    }

    //save flag
    var saveSucceeded = true

    /**
     * Status 1 counts as success; any other status or any exception clears saveSucceeded. A null
     * title is sent as an empty string.
     */
    private suspend fun sectionModifyAsync(): Deferred<Unit> = GlobalScope.async<Unit>(Dispatchers.IO) {
        try {
            val apiResult = MainApp.requireInstance().network.sectionModifyAsync2(UsersRepository.email,
                    event.id, menuSection.sectionId, menuSection.enabled, menuSection.title ?: "", null)

            if (apiResult.status != 1) {
                saveSucceeded = false
            }

        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    /**
     * Sends only the ids, the position and the public and RSVP flags as "y" or "n"; all other
     * fields go as null. menuSection.id resolves to the extension at the end of the file, which
     * returns sectionId.
     */
    private suspend fun sendModifyAsync(subEvent: SubEvent, position: Int): Deferred<Unit> = GlobalScope.async<Unit>(Dispatchers.IO) {
        try {
            val apiResult = MainApp.requireInstance().network.subEventModifyAsync2(UsersRepository.email,
                    event.id, menuSection.id, subEvent.id, null, null, position,
                    if (subEvent.isPublic) "y" else "n", if (subEvent.isRsvp) "y" else "n", null,
                    null, null, null, null, null, null, null,
                    null, null, null, null)

            if (apiResult.status != 1) {
                saveSucceeded = false
            }

        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    /**
     * Uses the same status-1 rule as the other requests; a failed delete also clears
     * saveSucceeded.
     */
    private suspend fun sendRemoveAsync(subEvent: SubEvent): Deferred<Unit> = GlobalScope.async<Unit>(Dispatchers.IO) {
        try {
            val apiResult = MainApp.requireInstance().network.subEventDeleteAsync(UsersRepository.email,
                    event.id, subEvent.id)

            if (apiResult.status != 1) {
                saveSucceeded = false
            }

        } catch (e: Exception) {
            saveSucceeded = false
        }
    }

    //endregion

    private class SubEventsLoadListener(private val fragment: SubEventsFragment) : SubEventsAdapter.OrderChangeListener {
        /**
         * Called by the adapter after a reorder; the new list replaces subEvents, so the next save
         * sends the new indexes as positions.
         */
        override fun onOrderChanged(items: List<SubEvent>) {
            //save incoming sub-events list
            fragment.subEvents = items

            //show action button
            fragment.showSaveAction()

            fragment.updateCounts(items)
        }
    }

    private class SubEventActionListener(private val fragment: SubEventsFragment) : SubEventsAdapter.SubEventVisibilityListener {
        /**
         * Opens the sub-event editor through navigation, passing the sub-event's id under
         * "subEventId".
         */
        override fun onVisibilityToggled(subEvent: SubEvent) {
            //move to sub-event details
            val bundle = Bundle()
            bundle.putInt("subEventId", subEvent.id)

            fragment.findNavController().navigate(R.id.action_subEventsFragment_to_editSubEventFragment, bundle, null)
        }

        /**
         * The removal is only queued here; the server delete is sent on the next save.
         */
        override fun onItemDeleted(subEvent: SubEvent) {
            //add to delete set
            fragment.pendingSubEvents.add(subEvent)

            //show save action
            fragment.showSaveAction()
        }
    }

    class MenuSectionTextWatcher(private val fragment: SubEventsFragment) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Writes the title on every text change and stores null text as an empty string; the value
         * reaches the server through sectionModifyAsync when saving.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //save menu section value
            fragment.menuSection.title = s?.toString() ?: ""

            //show save action
            fragment.showSaveAction()
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}

/** ActionClickDispatcher type 2: saves the sub-events as the action button does. */
internal fun saveSubEvents(fragment: SubEventsFragment) = fragment.onSaveClick()

// The "show section" switch of fragment_dashboard_sub_events.
private val SwitchEditorBaseBinding.showSection get() = switchButton

// Sub-events are sent under the menu section's id, as sectionModifyAsync sends it.
private val Section.id: Int get() = sectionId
