/*
 * Lets the user choose which sub-events a single guest may attend, and saves that choice to the
 * server. The guest id is read from the fragment arguments. Only a non-default id starts the two
 * database streams, the guest's sub-events and stored access rows, that build the list. Selection
 * changes flow from the adapter through GuestAccessListener into accessList, which the toolbar
 * action turns into a JSON request. A successful save reloads guest statistics and closes the
 * screen, while a failure shows a toast.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.GuestAccessAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.util.JSONCreator
import com.google.gson.JsonObject
import app.databinding.ContainerListBinding
import app.model.GuestAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuestAccessFragment : BaseFragment() {
    var guestId = DEFAULT_GUEST_ID
    private lateinit var binding: ContainerListBinding
    /**
     * Sub-event ids to save. Each access load resets it to the stored ids, and each selection
     * change in the adapter replaces it.
     */
    var accessList: List<Int> = emptyList()
    /** The stored access rows of the guest, as last loaded; the list is built from them. */
    var access: List<GuestAccess> = emptyList()

    override fun isPlusOneFragment() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_guest_access, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        // Set guest id
        arguments?.let {
            it.classLoader = GuestAccessFragmentArgs::class.java.classLoader
            // Without arguments, guestId stays DEFAULT_GUEST_ID. With arguments, guestId is
            // required.
            if (!it.containsKey("guestId")) {
                throw IllegalArgumentException("Required argument \"guestId\" is missing and does not have an android:defaultValue")
            }
            guestId = it.getInt("guestId")
        }

        val binding = this.binding
        binding.textView.applyCutoutTopMargin()

        // Init list
        val layoutManager = LinearLayoutManager(baseActivity)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        // Placeholder without a listener. With the default guest id it stays the only adapter, so
        // the list shows nothing.
        recyclerView.adapter = GuestAccessAdapter(emptyList(), emptyList(), null)

        // Show checkbox matrix with subEvents and guests
        if (guestId != DEFAULT_GUEST_ID) {
            val subEventsData = MainApp.requireInstance().database
                .guestsDao()
                .observeGuestSubEvents(guestId)

            MainApp.requireInstance().database
                .guestsDao()
                .observeGuestAccess(guestId)
                .observe(viewLifecycleOwner) { guestAccess ->
                    access = guestAccess; accessList = guestAccess.map { it.subEventId }
                    // The list is built here only if the sub-events are already known. Otherwise
                    // the sub-events observer builds it with this access later.
                    subEventsData.value?.let { subEvents ->
                        binding.recyclerView.adapter = GuestAccessAdapter(subEvents, access, GuestAccessListener(this))
                    }
                }

            subEventsData
                .observe(viewLifecycleOwner) { subEvents ->
                    // The list keeps the selection made so far: accessList is the loaded access until the user changes it.
                    binding.recyclerView.adapter = GuestAccessAdapter(subEvents, access, GuestAccessListener(this))
                        .apply { grantedIds.clear(); grantedIds.addAll(accessList) }
                }
        }

        // Analytics
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-guest-access-to-sub-event",
            "User opens guest access to sub-event screen!")

        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // If there are some names selected, save them and go back
            if (!accessList.isNullOrEmpty()) {
                // Launched on the main dispatcher, so the toast and finish calls in
                // saveGuestAccess run on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    saveGuestAccess(JSONCreator.accessToDashboardJSON(accessList, guestId), baseActivity!!)
                }
            } else {
                // If there aren't any names selected, go back without saving and select nothing
                findNavController().popBackStack()
            }
        }
    }

    override fun getToolbarBackground() = ContextCompat.getColor(context!!, R.color.rsvp_background)

    class GuestAccessListener(private val fragment: GuestAccessFragment) : GuestAccessAdapter.AccessChangeListener {
        override fun onAccessChanged(id: Int, access: Boolean) {
        }

        override fun onSelectionChanged(accessList: ArrayList<Int>?) {
            // A null selection is stored as empty, so the toolbar action then closes the screen
            // without saving.
            fragment.accessList = accessList ?: emptyList()
            fragment.showSaveAction()
        }
    }

    /**
     * Posts the JSON for baseActivity's mainEvent under UsersRepository.email. Status 1 reloads
     * guest statistics and finishes the activity with the progress hidden. Any other status, or
     * any exception inside the try, only shows the network error toast through appContext.
     */
    suspend fun saveGuestAccess(resultJSON: JsonObject, appContext: Context) {
        try {
            val response = MainApp.requireInstance().network.guestsModifyAsync2(
                UsersRepository.email,
                (baseActivity!!).mainEvent.id,
                resultJSON.toString())
            if (response.status == 1) {
                GuestsStatRepository.loadFromNet()
                baseActivity?.finishWithProgressHidden()
            } else {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Both missing arguments and an explicit 0 leave the list unobserved.
         */
        const val DEFAULT_GUEST_ID = 0
    }
}
