/*
 * Shows two guest lists for one sub-event, accepted and declined, lets the user move guests
 * between them, and sends the changes to the server. onCreateView reads the sub-event id and
 * public flag from the arguments, then wires the observers, both adapters and the search box.
 * Every change ends in refreshLists, which filters and sorts both lists into their adapters. A
 * click moves a Guest object between acceptedGuests and declinedGuests and records its id in
 * acceptedIds or declinedIds. onSaveClick builds its JSON body only from those recorded ids.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerEditBinding as FragmentSettingsSubEventGuestsBinding
import app.model.Guest
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.RSVPsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.adapter.dashboard.GuestDiffAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsSubEventGuestsFragment : BaseFragment() {

    lateinit var binding: FragmentSettingsSubEventGuestsBinding

    /**
     * Stays 0, and isPublic stays true, when the fragment has no arguments bundle; both are read
     * once in onCreateView.
     */
    private var subEventId = DEFAULT_VALUE
    var isPublic = true
    /**
     * Empty means no filtering; the search watcher sets it on every keystroke.
     */
    private var searchQuery = ""

    /**
     * These lists hold the same Guest objects the adapters show; clicks move objects between them
     * and switch attend between "Y" and "".
     */
    var acceptedGuests: MutableList<Guest> = mutableListOf()
    var declinedGuests: MutableList<Guest> = mutableListOf()

    private lateinit var acceptedAdapter: GuestDiffAdapter
    private lateinit var declinedAdapter: GuestDiffAdapter

    /**
     * Ids the user has moved on this screen; only these guests are sent on save. remove with an
     * Int removes that element, not an index, so moving guest 7 to declined and back leaves
     * declinedIds empty and acceptedIds [7], and 7 is still sent as accepted.
     */
    private val acceptedIds = ArrayList<Int>()
    private val declinedIds = ArrayList<Int>()

    override fun getActionClickListener() = View.OnClickListener {
        onSaveClick()
    }

    /**
     * Requires the fragment to be attached, since context!! throws otherwise.
     */
    override fun getToolbarBackground() = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun isPlusOneFragment() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_sub_event_guests, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        binding.header.applyCutoutTopMargin()

        arguments?.let {
            it.classLoader = SettingsSubEventGuestsFragmentArgs::class.java.classLoader
            // Both keys are required, and a missing one throws IllegalArgumentException.
            if (!it.containsKey("subEventId")) {
                throw IllegalArgumentException("Required argument \"subEventId\" is missing and does not have an android:defaultValue")
            }
            val subEventIdArg = it.getInt("subEventId")
            if (!it.containsKey("isPublic")) {
                throw IllegalArgumentException("Required argument \"isPublic\" is missing and does not have an android:defaultValue")
            }
            val isPublicArg = it.getBoolean("isPublic")
            subEventId = subEventIdArg
            isPublic = isPublicArg
        }

        val subEvent = SubEventsRepository.observeSubEvent(subEventId)
        // These observers are registered before the adapters exist. LiveData delivers to
        // viewLifecycleOwner only once the view lifecycle is started, which happens after
        // onCreateView has assigned acceptedAdapter and declinedAdapter.
        subEvent.observe(viewLifecycleOwner, Observer {
            refreshLists()
        })
        // The header names the sub-event (ObserverRouter kind 6).
        subEvent.observe(viewLifecycleOwner, ObserverRouter(this, 6))

        if (!isPublic) {
            // Guests already invited to this private sub-event start out as accepted
            MainApp.requireInstance().database.guestsDao().getSubEventGuests(subEventId).observe(viewLifecycleOwner, Observer { guests ->
                for (guest in guests) {
                    guest.attend = "Y"
                }
                // Each emission replaces the accepted list outright, so guests the user moved into
                // it by hand are dropped from it.
                acceptedGuests = guests.toMutableList()
                // When the loaded count equals the declined count, the declined list is emptied
                // whatever its ids; for example, 3 loaded and 3 declined clears all three.
                // Otherwise only the declined guests whose id is now accepted are removed.
                if (guests.size == declinedGuests.size) {
                    declinedGuests = ArrayList()
                } else {
                    declinedGuests.removeAll { declined -> acceptedGuests.any { it.id == declined.id } }
                }
                refreshLists()
            })
        }

        GuestsStatRepository.observeLoginStats().observe(viewLifecycleOwner, FragmentUpdateObserver(this, 4))

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.recentList.layoutManager = LinearLayoutManager(binding.recentList.context)

        acceptedAdapter = GuestDiffAdapter(emptyList(), object : GuestDiffAdapter.GuestClickListener {
            override fun onGuestClick(guest: Guest) {
                // In public mode an accepted guest cannot be moved out, and the click only shows a
                // message.
                if (isPublic) {
                    baseActivity?.showMessage(binding.root.context.getString(R.string.guest_list_change_public))
                } else {
                    acceptedIds.remove(guest.id)
                    declinedIds.add(guest.id)
                    acceptedGuests.remove(guest)
                    guest.attend = ""
                    declinedGuests.add(guest)
                    showSaveAction()
                    refreshLists()
                }
            }
        })

        declinedAdapter = GuestDiffAdapter(emptyList(), object : GuestDiffAdapter.GuestClickListener {
            // This listener has no isPublic check, so a declined guest moves to accepted in either
            // mode.
            override fun onGuestClick(guest: Guest) {
                declinedIds.remove(guest.id)
                acceptedIds.add(guest.id)
                declinedGuests.remove(guest)
                guest.attend = "Y"
                acceptedGuests.add(guest)
                showSaveAction()
                refreshLists()
            }
        })

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchQuery = s.toString()
                refreshLists()
            }
        })
        binding.list.adapter = acceptedAdapter
        binding.recentList.adapter = declinedAdapter

        // The binding's own root field is the inner layout; the screen's view is the ScrollView around it.
        return binding.getRoot()
    }

    fun refreshLists() {
        if (searchQuery.isEmpty()) {
            // toList hands the adapter a snapshot rather than the live mutable list. The sort key
            // is the first name followed directly by the last name.
            acceptedAdapter.updateGuests(acceptedGuests.toList().sortedBy { it.firstName + it.lastName })
            declinedAdapter.updateGuests(declinedGuests.toList().sortedBy { it.firstName + it.lastName })
        } else {
            // The match is a case-insensitive substring on either name, and a null name never
            // matches; for example, "ann" matches first name "Joanna" or last name "Hanna".
            acceptedAdapter.updateGuests(acceptedGuests.filter {
                it.firstName?.contains(searchQuery, true) == true ||
                        it.lastName?.contains(searchQuery, true) == true
            }.sortedBy { it.firstName + it.lastName })
            declinedAdapter.updateGuests(declinedGuests.filter {
                it.firstName?.contains(searchQuery, true) == true ||
                        it.lastName?.contains(searchQuery, true) == true
            }.sortedBy { it.firstName + it.lastName })
        }
    }

    fun onSaveClick() {
        val mainEvent = baseActivity?.mainEvent
        // Saving is refused with a message when there is no main event or when it is read-only.
        if (mainEvent == null || mainEvent.isReadOnly) {
            baseActivity?.showReadOnlyMessage()
            return
        }
        // These snapshots are taken on the main thread, so the background coroutine works on fixed
        // data while the user can keep clicking.
        val declinedIdsCopy = declinedIds.toList()
        val acceptedIdsCopy = acceptedIds.toList()
        val declinedGuestIds = declinedGuests.map { it.id }
        GlobalScope.launch(Dispatchers.IO) {
            val guestArr = JsonArray()
            val guestAccesses = MainApp.requireInstance().database.guestsDao().getAllGuests()
            // Sub-events per guest, without this sub-event for guests now on the declined list
            val mapSubEvents = guestAccesses.groupBy { it.guestId }.mapValues {
                it.value.map { ga -> ga.subEventId }.filterNot { subEventId ->
                    subEventId == this@SettingsSubEventGuestsFragment.subEventId && declinedGuestIds.any { id -> id == it.key }
                }
            }
            // Declined guests are sent with their other sub-events only. For example, guest 7 with
            // rows for sub-events 3 and 5, on sub-event 5, is sent as id 7 with subevents ["3"].
            for (guestId in declinedIdsCopy) {
                val guestObj = JsonObject()
                val subEvents = JsonArray()
                for (subEventId in mapSubEvents[guestId] ?: listOf()) {
                    if (subEventId != this@SettingsSubEventGuestsFragment.subEventId)
                        subEvents.add(subEventId.toString())
                }
                guestObj.addProperty("id", guestId)
                guestObj.add("subevents", subEvents)
                guestArr.add(guestObj)
            }
            for (guestId in acceptedIdsCopy) {
                val guestObj = JsonObject()
                val subEvents = JsonArray()
                for (subEventId in mapSubEvents[guestId] ?: listOf()) {
                    if (subEventId != this@SettingsSubEventGuestsFragment.subEventId)
                        subEvents.add(subEventId.toString())
                }
                // The loop above skips this sub-event and this line appends it once, so it appears
                // exactly once; the same guest 7, accepted, is sent with ["3","5"].
                subEvents.add(subEventId.toString())
                guestObj.addProperty("id", guestId)
                guestObj.add("subevents", subEvents)
                guestArr.add(guestObj)
            }

            val resultJSON = JsonObject()
            resultJSON.add("guests", guestArr)
            // Captured before switching threads, for the toasts below.
            val applicationContext = baseActivity?.applicationContext
            withContext(Dispatchers.Main) {
                try {
                    // mainEvent is looked up again here. If baseActivity or mainEvent is gone, the
                    // !! throws and the catch shows the network error toast like any other
                    // failure.
                    val resultMessage = MainApp.requireInstance().network.guestsModifyAsync2(UsersRepository.email, baseActivity!!.mainEvent!!.id, resultJSON.toString())
                    if (resultMessage.isSucceed()) {
                        // On success, guest stats and RSVPs are reloaded from the network before
                        // the screen closes.
                        GuestsStatRepository.loadFromNet()
                        RSVPsRepository.loadFromNet()
                        baseActivity?.finishWithProgressHidden()
                    } else
                        Toast.makeText(applicationContext, R.string.network_error, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * The invited-guest feed of a private sub-event, as the observer in onCreateView handles
         * it: the loaded guests start out accepted and leave the declined list.
         */
        @JvmStatic
        fun onGuestsLoaded(fragment: SettingsSubEventGuestsFragment, guests: List<*>) {
            // Items that are not Guest are dropped, then the same steps as the private-list
            // observer follow.
            val loaded = guests.filterIsInstance<Guest>()
            for (guest in loaded) {
                guest.attend = "Y"
            }
            fragment.acceptedGuests = loaded.toMutableList()
            if (loaded.size == fragment.declinedGuests.size) {
                fragment.declinedGuests = ArrayList()
            } else {
                fragment.declinedGuests.removeAll { declined -> fragment.acceptedGuests.any { it.id == declined.id } }
            }
            fragment.refreshLists()
        }
    }
}
