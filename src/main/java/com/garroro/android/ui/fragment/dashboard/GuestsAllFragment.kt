/*
 * Shows the dashboard guest list: either all guests, narrowed by the user's stored filters, or
 * only the guests of one group when a non-zero groupId argument is passed. onCreateView binds the
 * layout, reads the argument, wires the adapter and listeners, and subscribes to several LiveData
 * streams; RSVP updates feed rsvps and call applyFilters. applyFilters takes guests through the
 * group or filter narrowing, sorts the result, diffs it into the adapter, clears the selection,
 * reapplies the search text and refreshes the count hint. The adapter's selection callback stores
 * selectedGuests and installs a context menu, and onContextItemSelected sends those ids to the
 * repository.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestFilter
import app.ui.AlertBuilder
import app.databinding.GuestsListBindingBase
import diff.GuestDiffCallback
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.adapter.dashboard.GuestListAdapter
import com.garroro.android.ui.adapter.dashboard.RemovableChipAdapter
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ClickHandler
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.datalayer.db.dto.SubEvent
import java.util.Locale

class GuestsAllFragment : BaseFragment() {
    lateinit var binding: GuestsListBindingBase
    lateinit var adapter: GuestListAdapter
    /**
     * Number of rows the adapter shows after the search text is applied. It is the plural quantity
     * for the hint text, so 3 selected out of 12 shown reads as "3/12", with 12 choosing the
     * plural form.
     */
    var guestCount: Int = 0
    /**
     * Zero (NO_GROUP) means the full list with user filters. Any other value limits the list to
     * that group and hides the filter and add controls.
     */
    var groupId: Int = 0
    /**
     * Keys are guest ids; onContextItemSelected reads only the keys through keyAt. The selection
     * callback replaces the whole array, so it always matches the adapter's latest selection.
     */
    var selectedGuests: SparseIntArray = SparseIntArray(0)
    var subEvents: List<SubEvent> = listOf()
    var rsvps: List<GuestAccess> = listOf()
    /**
     * Each entry's filter text is compared with localized resource strings in applyFilters. An
     * entry's num is read as a sub-event id by the by_sub_event case.
     */
    var guestFilters: List<GuestFilter> = listOf()

    /**
     * Uses context!!, so this must only be called while the fragment is attached.
     */
    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_guests_all, container, false)
        binding.fragment = this

        arguments?.let {
            // The class loader is set before any value is read from the arguments bundle. A
            // missing groupId key leaves groupId at 0, which is NO_GROUP.
            it.classLoader = GuestsAllFragmentArgs::class.java.classLoader
            groupId = if (it.containsKey("groupId")) it.getInt("groupId") else 0
        }

        super.onCreateView(inflater, container, savedInstanceState)
        listOf(binding.filterIcon, binding.groupGuestsTitle).applyCutoutTopMarginToAll()

        binding.refreshLayout.setOnRefreshListener(DashboardRefreshListener(0))

        binding.filterList.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.filterList.adapter = RemovableChipAdapter({
            findNavController().navigate(R.id.action_guestsAllFragment_to_guestFiltersFragment)
        }, {
            GuestsStatRepository.removeFilter(it)
        })

        // Group mode keeps the filter icon's space (INVISIBLE) but removes the chip row (GONE).
        // applyFilters also skips every stored filter in this mode.
        if (groupId != 0) {
            binding.filterIcon.visibility = View.INVISIBLE
            binding.filterList.visibility = View.GONE
            binding.groupGuestsTitle.visibility = View.VISIBLE
        }

        binding.guestsList.layoutManager = LinearLayoutManager(baseActivity)
        adapter = GuestListAdapter(listOf(), object : GuestListAdapter.GuestSelectionListener {
            override fun onGuestToggled(guestId: Int, position: Int, isSelected: Boolean) {
            }

            override fun onItemClicked(guestId: Int) {
                try {
                val args = Bundle().apply {
                    putInt("guestId", guestId)
                    putBoolean("isCurrent", false)
                }
                findNavController().navigate(R.id.action_guestsAllFragment_to_guestEditFragment, args)
                } catch (exception: Exception) {
                    // Navigation failures are ignored
                }
            }

            override fun onSelectionChanged(selected: SparseIntArray, hasConflict: Boolean) {
                selectedGuests = selected
                // beginDelayedTransition must run before the visibility changes below, so those
                // changes are captured and animated on the guest list.
                val transition = AutoTransition()
                transition.addTarget(binding.guestsList)
                TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
                val selectedCount = selected.size()
                // With nothing selected, the hint shows the plain count and the edit controls are
                // hidden. With a selection, it shows "selected/total" and the edit controls
                // appear.
                if (selectedCount == 0) {
                    binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, guestCount.toString())
                    binding.edit.visibility = View.GONE
                    binding.editBg.visibility = View.GONE
                } else {
                    binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, "$selectedCount/$guestCount")
                    binding.edit.visibility = View.VISIBLE
                    binding.editBg.visibility = View.VISIBLE
                    // A new context menu listener is installed each time the selection is
                    // non-empty. It captures this exact selection array and its conflict flag.
                    binding.guestsList.setOnCreateContextMenuListener(GuestsContextMenuListener(this@GuestsAllFragment, selected, hasConflict))
                }
            }
        })

        SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, DashboardChangeObserver(this, 5))
        GuestsStatRepository.observeGuests().observe(viewLifecycleOwner, ObserverRouter(this, 3))
        binding.guestsList.adapter = adapter

        binding.addButton.setOnClickListener(DashboardClickListener3(this, 1))
        binding.filterIcon.setOnClickListener(DashboardActionClickListener(this, 2))
        binding.countText.setOnClickListener(ClickHandler(this, 4))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke. The adapter filters its own current list, so the search
            // always narrows the output of the last applyFilters call, never the raw guests.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter(s.toString())
                guestCount = adapter.itemCount
                if (adapter.selections.size() == 0) {
                    binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, guestCount.toString())
                } else {
                    binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, "${adapter.selections.size()}/$guestCount")
                }
            }
        })

        val rsvpObserver = object : Observer<List<GuestAccess>> {
            override fun onChanged(t: List<GuestAccess>) {
                // New RSVP rows replace rsvps and rebuild the list, so the by_sub_event filter
                // always checks the latest access records.
                t?.let { data ->
                    rsvps = data

                    applyFilters()
                }
            }
        }
        MainApp.requireInstance().database.guestsDao().observeLatestGuestFlags().observe(viewLifecycleOwner, rsvpObserver)

        GuestsStatRepository.observeLoginStats().observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        MainApp.requireInstance().database.guestsDao().observeGuestFilters().observe(viewLifecycleOwner, DashboardObserver3(1, binding, this))

        // Adding guests is only offered in the all-guests view.
        if (groupId == 0) {
            binding.addBg.visibility = View.VISIBLE
            binding.add.visibility = View.VISIBLE
        } else {
            binding.addBg.visibility = View.GONE
            binding.add.visibility = View.GONE
        }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-guest-list", "User opens guest list screen!")
        return binding.root
    }

    /**
     * Unfiltered source list for applyFilters. It is never changed here; each pass builds new
     * lists from it.
     */
    var guests: List<Guest> = listOf()

    companion object {
        // Matches the default groupId value and the fallback used when the argument is absent.
        const val NO_GROUP = 0
    }

    /**
     * Rebuilds the shown list from guests, guestFilters, subEvents and rsvps, so call it after any
     * of these change. The selection is cleared on every call.
     */
    fun applyFilters() {
        var tmpGuests = guests
        // Group mode keeps only guests whose groupId equals the fragment's groupId. Because the
        // next branch checks groupId == NO_GROUP, the user filters never apply here.
        if (groupId != NO_GROUP) {
            val guestList = mutableListOf<Guest>()
            tmpGuests.forEach {
                if (it.groupId == groupId) {
                    guestList.add(it)
                }
            }
            tmpGuests = guestList
        }
        if (groupId == NO_GROUP) {
            // Filters combine as AND: each one narrows the output of the previous one. Filters
            // "has email" and "no phone number" together leave only guests with an email and no
            // phone. A filter text that matches none of the branches leaves the list unchanged.
            guestFilters.forEach {
                val filterString = it.filter
                when (filterString) {
                    getString(R.string.filter_has_phone_number) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (!it.phone.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_has_email) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (!it.email.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_has_address) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            // A guest counts as having an address if either address line is
                            // non-empty. The "no address" case below requires both lines to be
                            // null or empty, so the two filters are exact complements.
                            if (!it.addressLine1.isNullOrEmpty() || !it.addressLine2.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_no_phone_number) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.phone.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_no_email) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.email.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_no_address) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.addressLine1.isNullOrEmpty() && it.addressLine2.isNullOrEmpty()) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_logged_in) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.login != null) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_logged_in_app) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.login == "A") {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_logged_in_web) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.login == "W") {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_logged_in_both) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.login == "B") {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_not_logged_in) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.login == null) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_single) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            // A null isGroup counts as single here, and the group filter below
                            // needs exactly true. So every guest falls into exactly one of the two
                            // filters.
                            if (it.isGroup != true) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_group) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (it.isGroup == true) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_is_child) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            // The child filters split guests on isChild alone.
                            if (it.isChild) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.filter_not_child) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach {
                            if (!it.isChild) {
                                guestList.add(it)
                            }
                        }
                        tmpGuests = guestList
                    }
                    getString(R.string.by_sub_event) -> {
                        val guestList = mutableListOf<Guest>()
                        tmpGuests.forEach { guest ->
                            val subEvent = it.num
                            val event = subEvents.firstOrNull { it.id == subEvent }
                            var found = false
                            // A public sub-event keeps every guest. Otherwise a guest is kept only
                            // if some RSVP row pairs this sub-event id with the guest's id. If the
                            // id matches no loaded sub-event, event is null and only the RSVP
                            // check applies.
                            if (event?.isPublic == true) {
                                found = true
                            } else {
                                rsvps.forEach { rsvp ->
                                    if (rsvp.subEventId == subEvent && rsvp.guestId == guest.id) {
                                        found = true
                                    }
                                }
                            }
                            if (found) {
                                guestList.add(guest)
                            }
                        }
                        tmpGuests = guestList
                    }
                }
            }

        }

        // Guests are sorted first so that the order of first appearance is fixed before groups are
        // ranked.
        val filtersList = tmpGuests.sortedWith(DashboardComparator(0))
        // Keep guests of one group together, groups ordered by their first appearance
        var index = 0
        // Maps groupId to the rank of its first appearance. Sorted groupIds 5, 0, 5, 7, 0 give
        // 5→0, 0→1, 7→2. All guests with groupId 0 share a single rank.
        val ordrs = SparseIntArray()
        filtersList.forEach { guest ->
            val order = ordrs.get(guest.groupId, -1)
            if (order == -1) {
                ordrs.put(guest.groupId, index)
                index++
            }
        }
        tmpGuests = filtersList.sortedWith(GuestGroupComparator(ordrs))

        // The diff must be computed against adapter.guests before that field is replaced.
        // Otherwise old and new lists would be the same and no row updates would be dispatched.
        val diffResult = DiffUtil.calculateDiff(GuestDiffCallback(adapter.guests, tmpGuests))
        adapter.guests = tmpGuests
        diffResult.dispatchUpdatesTo(adapter)
        // Positions change with the new list, so the selection is cleared. The selection callback
        // is then called by hand so the hint, the edit controls and selectedGuests reset to the
        // empty state.
        val selections = adapter.selections
        selections.clear()
        adapter.updateConflictFlag()
        adapter.listener.onSelectionChanged(selections, adapter.hasConflict)

        // The current search text is reapplied to the new list. The count and hint are then
        // recomputed, as in the search watcher.
        adapter.filter(binding.searchInput.text.toString())
        guestCount = adapter.itemCount
        if (adapter.selections.size() == 0) {
            binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, guestCount.toString())
        } else {
            binding.hintText.text = resources.getQuantityString(R.plurals.guests_count, guestCount, "${adapter.selections.size()}/$guestCount")
        }
    }

    /**
     * Items 1, 2 and 3 (group, ungroup, delete) send the selected guest ids to groupGuests, ungroupGuests and removeGuests.
     * In a dry-run event each item only shows the read-only message and changes nothing.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                // mainEvent is read through baseActivity!!, so the fragment must be attached. In
                // read-only mode the method returns the super result without reading
                // selectedGuests.
                if (baseActivity!!.mainEvent.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return super.onContextItemSelected(item)

                }
                // Ids are copied out of selectedGuests in key order. The repository call receives
                // a plain list and not the live SparseIntArray.
                val selectedGuestsList = arrayListOf<Int>()
                for (i in 0 until selectedGuests.size()) {
                    selectedGuestsList.add(selectedGuests.keyAt(i))
                }
                GuestsStatRepository.groupGuests(selectedGuestsList)
            }
            2 -> {
                if (baseActivity!!.mainEvent.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return super.onContextItemSelected(item)

                }
                val selectedGuestsList = arrayListOf<Int>()
                for (i in 0 until selectedGuests.size()) {
                    selectedGuestsList.add(selectedGuests.keyAt(i))
                }
                GuestsStatRepository.ungroupGuests(selectedGuestsList)
            }
            3 -> {
                if (baseActivity!!.mainEvent.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return super.onContextItemSelected(item)

                }
                // Deletion only happens when the dialog's positive button is pressed. The ids are
                // read from selectedGuests at that moment, not when the menu item was chosen.
                val builder = AlertBuilder(baseActivity!!)
                builder.positiveText = getString(R.string.delete).lowercase(Locale.getDefault())
                builder.subtitle = getString(R.string.delete_guest)
                builder.listener = object : AlertBuilder.DialogCallbacks() {
                    override fun onPositive() {
                        val selectedGuestsList = arrayListOf<Int>()
                        for (i in 0 until selectedGuests.size()) {
                            selectedGuestsList.add(selectedGuests.keyAt(i))
                        }
                        GuestsStatRepository.removeGuests(selectedGuestsList)
                    }
                }
                builder.create().show()
            }
        }
        // Items that are handled still fall through to the super result, so this method never
        // returns true on its own.
        return super.onContextItemSelected(item)
    }

}
