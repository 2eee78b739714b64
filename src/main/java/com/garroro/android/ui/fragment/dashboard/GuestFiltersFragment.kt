/*
 * Runs the dashboard screen that filters guests. It inflates the layout and sets up a list of
 * sub-events. It registers LiveData observers for sub-events, guests, login stats and stored guest
 * filters, and gives each filter row a click listener. Four public list fields hold the guests,
 * sub-events, guest-to-sub-event links and active filters. applyFilters reads those fields and
 * redraws every filter marker, the checked sub-events and the guest count. Because it goes through
 * requireBinding and the adapter, it only works between onViewCreated and onDestroyView.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventDetailsBinding as FragmentDashboardGuestsFiltersBinding
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.dashboard.GuestFilterAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.db.dto.SubEvent

class GuestFiltersFragment : BaseFragment() {

    /**
     * Holds the view binding only while the view exists. It is null before onCreateView and after
     * onDestroyView, so other code reads it through requireBinding.
     */
    private var binding: FragmentDashboardGuestsFiltersBinding? = null

    /**
     * Set in onViewCreated. applyFilters clears and refills its checkedIds, so calling
     * applyFilters before the view is set up throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: GuestFilterAdapter

    /**
     * Returns a resolved color value, not a resource id. requireContext throws if the fragment is
     * not attached.
     */
    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(requireContext(), R.color.rsvp_background)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDashboardGuestsFiltersBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()

        // Moves the title down so that it clears a display cutout.
        binding.title.applyCutoutTopMargin()

        binding.subEventsList.let {
            val llm = LinearLayoutManager(requireContext())
            it.layoutManager = llm
            // The adapter starts with no rows. applyFilters later changes only its checkedIds and
            // asks it to redraw.
            adapter = GuestFilterAdapter(emptyList())
            it.adapter = adapter
        }

        // Each observer is tied to viewLifecycleOwner. It stops getting updates when the view is
        // destroyed and is registered again on the next onViewCreated. Each observer gets this
        // fragment plus a different integer.
        SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, StoriesObserver(this, 2))
        GuestsStatRepository.observeGuests().observe(viewLifecycleOwner, DispatchingObserver(this, 1))
        GuestsStatRepository.observeLoginStats().observe(viewLifecycleOwner, FragmentObserver(this, 0))
        MainApp.requireInstance().database.guestsDao().observeGuestFilters()
            .observe(viewLifecycleOwner, DashboardChangeObserver(this, 4))

        // The same listener class serves more than one row, told apart by its last argument. For
        // example, GuestLoginFilterClickListener gets 1 for hasPhoneNumber and 0 for loggedInNone.
        binding.hasPhoneNumber.setOnClickListener(GuestLoginFilterClickListener(binding, this, 1))
        binding.hasEmail.setOnClickListener(GuestContactFilterClickListener(binding, this, 1))
        binding.hasAddress.setOnClickListener(GroupAndAddressFilterClickListener(binding, this, 1))
        binding.noPhoneNumber.setOnClickListener(ChildAndPhoneFilterClickListener(binding, this, 1))

        binding.noEmail.setOnClickListener(GuestFilterInfoClickListener(binding, this, 2))
        binding.noAddress.setOnClickListener(GuestFilterAppInfoClickListener(binding, this, 1))
        binding.loggedIn.setOnClickListener(GuestFilterInfoClickListener(binding, this, 0))
        binding.loggedInApp.setOnClickListener(GuestFilterAppInfoClickListener(binding, this, 0))
        binding.loggedInWeb.setOnClickListener(DashboardBindClickListener(3, binding, this))
        binding.loggedInBoth.setOnClickListener(DashboardClickListener2(1, binding, this))

        binding.loggedInNone.setOnClickListener(GuestLoginFilterClickListener(binding, this, 0))
        binding.singleGuest.setOnClickListener(GuestContactFilterClickListener(binding, this, 0))
        binding.inGroup.setOnClickListener(GroupAndAddressFilterClickListener(binding, this, 0))
        binding.isChild.setOnClickListener(ChildAndPhoneFilterClickListener(binding, this, 0))

        binding.notChild.setOnClickListener(GuestFilterInfoClickListener(binding, this, 1))

        // Runs on every onViewCreated, so coming back to this screen from the back stack logs the
        // event again.
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-filters-for-guests",
            "User opens filters for guests screen!"
        )
    }

     /**
      * These are public and mutable, so code outside this class can replace them. applyFilters
      * reads all four but never writes them, so it must be called again after any change before
      * the screen matches.
      */
     var allGuests = listOf<Guest>()
     var subEvents = listOf<SubEvent>()
     var guestSubEventLinks = listOf<GuestAccess>()
     var activeFilters = listOf<GuestFilter>()

    /**
     * Rebuilds the screen from the current fields in three steps. It resets every marker, then
     * applies activeFilters in list order, and finally writes the count of guests left against the
     * total. For example, with 10 guests, has_email keeps 6 and then not_child keeps 4 of those.
     * The plural string then gets quantity 4 with the arguments 4 and 10.
     */
    fun applyFilters() {
        val binding = requireBinding()

        // Text and color of a filter that is not applied
        val plus = getString(R.string.awesome_plus)
        val plusOn = ContextCompat.getColor(binding.hasAddress.context, R.color.filter_on)
        // Text and color of an applied filter
        val minus = getString(R.string.awesome_minus)
        val minusOn = ContextCompat.getColor(binding.hasAddress.context, R.color.filter_off)

        // Resets every marker on each call, so a filter removed since the last call does not stay
        // marked.
        fun clearList() {
            binding.hasPhoneNumberCheck.text = plus
            binding.hasPhoneNumberCheck.setTextColor(plusOn)
            binding.hasEmailCheck.text = plus
            binding.hasEmailCheck.setTextColor(plusOn)
            binding.hasAddressCheck.text = plus
            binding.hasAddressCheck.setTextColor(plusOn)

            binding.noPhoneNumberCheck.text = plus
            binding.noPhoneNumberCheck.setTextColor(plusOn)
            binding.noEmailCheck.text = plus
            binding.noEmailCheck.setTextColor(plusOn)
            binding.noAddressCheck.text = plus
            binding.noAddressCheck.setTextColor(plusOn)

            binding.loggedInCheck.text = plus
            binding.loggedInCheck.setTextColor(plusOn)
            binding.loggedInAppCheck.text = plus
            binding.loggedInAppCheck.setTextColor(plusOn)
            binding.loggedInWebCheck.text = plus
            binding.loggedInWebCheck.setTextColor(plusOn)

            binding.loggedInBothCheck.text = plus
            binding.loggedInBothCheck.setTextColor(plusOn)
            binding.loggedInNoneCheck.text = plus
            binding.loggedInNoneCheck.setTextColor(plusOn)

            binding.singleGuestCheck.text = plus
            binding.singleGuestCheck.setTextColor(plusOn)

            binding.inGroupCheck.text = plus
            binding.inGroupCheck.setTextColor(plusOn)

            binding.isChildCheck.text = plus
            binding.isChildCheck.setTextColor(plusOn)
            binding.notChildCheck.text = plus
            binding.notChildCheck.setTextColor(plusOn)

            // Cleared here and filled again by the sub-event branch below, so only sub-events
            // still listed in activeFilters stay checked.
            adapter.checkedIds.clear()
            adapter.notifyDataSetChanged()
        } // Clear list
        clearList()

        var currentGuests: List<Guest> = allGuests
        // Each filter narrows the result of the filters before it, so filters combine with AND.
        // Selecting both has_phone_number and no_phone_number always leaves zero guests.
        activeFilters.forEach { guestFilter ->
            val filter: String = guestFilter.filter
            // Filters are matched by comparing the stored text with the localized string resource.
            // A stored value that equals none of these strings matches no branch and is skipped
            // without any effect. The when has no else branch.
            when {
                filter == getString(R.string.filter_has_phone_number) -> {
                    binding.hasPhoneNumberCheck.text = minus
                    binding.hasPhoneNumberCheck.setTextColor(minusOn)

                    // isNullOrEmpty treats a null phone and an empty phone the same, so neither
                    // counts as having a phone number.
                    currentGuests = currentGuests.filter { !it.phone.isNullOrEmpty() }
                }
                filter == getString(R.string.filter_has_email) -> {
                    binding.hasEmailCheck.text = minus
                    binding.hasEmailCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { !it.email.isNullOrEmpty() }
                }
                filter == getString(R.string.filter_has_address) -> {
                    binding.hasAddressCheck.text = minus
                    binding.hasAddressCheck.setTextColor(minusOn)

                    // A guest has an address if either line is non-empty. The no_address branch
                    // below is the exact opposite, so together the two branches split any list
                    // with no overlap.
                    currentGuests = currentGuests.filter { !it.addressLine1.isNullOrEmpty() || !it.addressLine2.isNullOrEmpty() }
                }
                filter == getString(R.string.filter_no_phone_number) -> {
                    binding.noPhoneNumberCheck.text = minus
                    binding.noPhoneNumberCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.phone.isNullOrEmpty() }
                }
                filter == getString(R.string.filter_no_email) -> {
                    binding.noEmailCheck.text = minus
                    binding.noEmailCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.email.isNullOrEmpty() }
                }
                filter == getString(R.string.filter_no_address) -> {
                    binding.noAddressCheck.text = minus
                    binding.noAddressCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.addressLine1.isNullOrEmpty() && it.addressLine2.isNullOrEmpty() }
                }

                filter == getString(R.string.filter_logged_in) -> {
                    binding.loggedInCheck.text = minus
                    binding.loggedInCheck.setTextColor(minusOn)

                    // Any non-null login value counts as logged in, including the A, W and B
                    // values that the branches below match exactly.
                    currentGuests = currentGuests.filter { it.login != null }
                }
                filter == getString(R.string.filter_logged_in_app) -> {
                    binding.loggedInAppCheck.text = minus
                    binding.loggedInAppCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.login == "A" }
                }
                filter == getString(R.string.filter_logged_in_web) -> {
                    binding.loggedInWebCheck.text = minus
                    binding.loggedInWebCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.login == "W" }
                }
                filter == getString(R.string.filter_logged_in_both) -> {
                    binding.loggedInBothCheck.text = minus
                    binding.loggedInBothCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.login == "B" }
                }
                filter == getString(R.string.filter_not_logged_in) -> {
                    binding.loggedInNoneCheck.text = minus
                    binding.loggedInNoneCheck.setTextColor(minusOn)

                    // Exactly the opposite of filter_logged_in, so a guest matches one of those
                    // two branches and never both.
                    currentGuests = currentGuests.filter { it.login == null }
                }

                filter == getString(R.string.filter_single) -> {
                    binding.singleGuestCheck.text = minus
                    binding.singleGuestCheck.setTextColor(minusOn)

                    // isGroup is nullable. Null counts as single here, the same as false, so it is
                    // never counted as a group in the branch below.
                    currentGuests = currentGuests.filter { it.isGroup != true }
                }
                filter == getString(R.string.filter_group) -> {
                    binding.inGroupCheck.text = minus
                    binding.inGroupCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.isGroup == true }
                }
                filter == getString(R.string.filter_is_child) -> {
                    binding.isChildCheck.text = minus
                    binding.isChildCheck.setTextColor(minusOn)

                    // isChild is nullable. Only true passes this branch, while null and false both
                    // pass the not_child branch below.
                    currentGuests = currentGuests.filter { it.isChild == true }
                }
                filter == getString(R.string.filter_not_child) -> {
                    binding.notChildCheck.text = minus
                    binding.notChildCheck.setTextColor(minusOn)

                    currentGuests = currentGuests.filter { it.isChild != true }
                }

                filter == getString(R.string.by_sub_event) -> {
                    // num is compared with sub-event ids and with GuestAccess.subEventId, and it
                    // is also the key put into checkedIds.
                    val num = guestFilter.num
                    // A guest passes if the sub-event with that id is public, or if a GuestAccess
                    // link pairs this guest with that sub-event. If no sub-event has that id, only
                    // the links count. A public sub-event keeps every guest who is still in the
                    // list.
                    val filteredGuests = currentGuests.filter { guest ->
                        val relatedEvent = subEvents.firstOrNull { se -> se.id == num }
                        relatedEvent?.isPublic == true || guestSubEventLinks.any { se -> se.subEventId == num && se.guestId == guest.id }
                    }
                    currentGuests = filteredGuests
                    // Marks the matching sub-event row as checked. Several sub-event filters also
                    // combine with AND, so a guest must pass each one.
                    adapter.checkedIds.put(num, 1)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Guest count
        binding.guestsCount.text = resources.getQuantityString(
            R.plurals.guests_count_filter,
            currentGuests.size,
            currentGuests.size,
            allGuests.size
        )
    }

    /**
     * Throws IllegalArgumentException when called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): FragmentDashboardGuestsFiltersBinding {
        return requireNotNull(binding)
    }

}
