/*
 * Lists the guests of one sub-event filtered by RSVP status, with a search box and four status
 * buttons. onCreateView first parses the subEventId and filter arguments, then builds the adapter,
 * subscribes to sub-event data, and attaches a click listener to each button. If the filter
 * matches a status, the matching button is clicked programmatically to start in that state.
 * loadGuestStats queries guest statistics for the current subEventId and rsvpStatus. It runs again
 * on every search keystroke and from resetIcons.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GuestListBaseBinding
import app.model.Guest
import app.ui.listeners.SwitcherClickListener
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.dashboard.GuestDiffAdapter
import com.garroro.android.ui.base.BaseFragment
import java.util.Locale

class RSVPGuestsFragment : BaseFragment() {

    lateinit var binding: GuestListBaseBinding
    lateinit var adapter: GuestDiffAdapter

    /**
     * Null when there are no arguments or the filter matches no status. NONE means unfiltered.
     */
    var rsvpStatus: RSVPStatus? = null
    /**
     * Stays 0 when arguments is null, and is read by the observers and queries below.
     */
    var subEventId: Int = 0
    var filter: String = ""

    companion object { const val DEFAULT_ID = 0 }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_rsvp_guests, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        val context = getContext()!!
        // When arguments is null this block is skipped entirely, leaving subEventId 0 and
        // rsvpStatus null.
        arguments?.let { bundle ->
            bundle.classLoader = RSVPGuestsFragmentArgs::class.java.classLoader
            // The explicit containsKey check is needed because getInt returns 0 for an absent key,
            // which could not be told apart from a real id of 0.
            if (!bundle.containsKey("subEventId")) {
                throw IllegalArgumentException("Required argument \"subEventId\" is missing and does not have an android:defaultValue")
            }
            val argSubEventId = bundle.getInt("subEventId")
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }
            // getString can return null for a key that is present with a null value, and that case
            // yields a null rsvpStatus.
            val argFilter = bundle.getString("filter")
            subEventId = argSubEventId
            // match the filter argument against the status values, ignoring case
            rsvpStatus = argFilter?.let { value ->
                RSVPStatus.values().firstOrNull {
                    // Both sides are lowercased, so a filter that differs from a status string
                    // only in letter case still selects it. No match gives null.
                    it.status.lowercase(Locale.getDefault()) == value.lowercase(Locale.getDefault())
                }
            }
        }

        adapter = GuestDiffAdapter(listOf(), object : GuestDiffAdapter.GuestClickListener {
            override fun onGuestClick(guest: Guest) {
                try {
                    findNavController().navigate(
                        R.id.action_RSVPGuestsFragment_to_RSVPAnswerFragment,
                        bundleOf("guestId" to guest.id,
                            "groupId" to guest.groupId,
                            "isAdmin" to false)
                    )
                } catch (e: Exception) {}
            }
        })

        // subEventId must already be parsed here, or observeSubEvent would be called with 0.
        SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, DashboardObserver(1, context, this))
        SubEventsRepository.observeSubEvent(subEventId).observe(viewLifecycleOwner, DashboardObserver2(this, 2))

        binding.headerView.applyCutoutTopMargin()

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Every keystroke stores the text and re-runs the query. getStat itself receives only
            // subEventId and the status code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filter = s.toString()
                loadGuestStats()
            }
        })

        val layoutManager = LinearLayoutManager(baseActivity)
        binding.guestsList.layoutManager = layoutManager
        binding.guestsList.adapter = adapter

        binding.acceptButton.setOnClickListener(SwitcherClickListener(this, binding, context))
        binding.declineButton.setOnClickListener(RsvpAndThemeClickListener(
            0,
            this,
            binding,
            context
        ))
        binding.maybeButton.setOnClickListener(DashboardClickListener4(this, binding, context, 0))
        binding.emptyView.setOnClickListener(MultiActionClickListener(2, this, binding))

        // rsvpStatus is set to NONE before each click, so the button's listener runs with that
        // state. NONE loads stats directly. Null matches no branch, so nothing is loaded at this
        // point.
        when (rsvpStatus) {
            RSVPStatus.ACCEPTED -> { rsvpStatus = RSVPStatus.NONE; binding.acceptButton.performClick() }
            RSVPStatus.DECLINED -> { rsvpStatus = RSVPStatus.NONE; binding.declineButton.performClick() }
            RSVPStatus.MAYBE -> { rsvpStatus = RSVPStatus.NONE; binding.maybeButton.performClick() }
            RSVPStatus.EMPTY -> { rsvpStatus = RSVPStatus.NONE; binding.emptyView.performClick() }
            RSVPStatus.NONE -> { rsvpStatus = RSVPStatus.NONE; loadGuestStats() }
            else -> {}
        }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard,
            "dashboard-rsvp-guest-list", "User opens RSVP guest list screen!")
        return binding.root
    }

    /**
     * Restores all three status buttons to their drawables and then reloads the statistics for the
     * current status.
     */
    fun resetIcons() {
        binding.acceptButton.setImageDrawable(ContextCompat.getDrawable(
            baseActivity!!, 2131165350
        ))
        binding.declineButton.setImageDrawable(ContextCompat.getDrawable(
            baseActivity!!, 2131165349
        ))
        binding.maybeButton.setImageDrawable(ContextCompat.getDrawable(
            baseActivity!!, 2131165348
        ))

        loadGuestStats()
    }

    /**
     * Status becomes a query code: ACCEPTED "Y", DECLINED "N", MAYBE "M", EMPTY "x", and NONE or
     * null pass null. A new observer is attached on each call.
     */
    fun loadGuestStats() {
        MainApp.requireInstance().database.guestsDao().getStat(subEventId, when (rsvpStatus) {
            RSVPStatus.ACCEPTED -> "Y"
            RSVPStatus.DECLINED -> "N"
            RSVPStatus.MAYBE -> "M"
            RSVPStatus.EMPTY -> "x"
            else -> null
        }).observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 6))
    }
}
