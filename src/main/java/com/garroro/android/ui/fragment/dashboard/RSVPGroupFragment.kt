/*
 * Shows the RSVP screen for a guest's group and leads either to adding a plus-one or to answering
 * the RSVP. onCreateView inflates the binding and builds a RsvpGroupAdapter whose listener handles
 * both outcomes. It then wires the list and subscribes to two Room LiveData sources: guest
 * sessions and RSVP sections. Both subscriptions are tied to viewLifecycleOwner. Before either
 * navigation, a bitmap of the container is stored in the activity-scoped MenuViewModel, so the
 * next screen can read it from the same activity.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseListBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.data.observeGuestSessions
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.dashboard.RsvpGroupAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class RSVPGroupFragment : BaseFragment() {

    lateinit var binding: BaseListBinding
    lateinit var adapter: RsvpGroupAdapter

    companion object { const val DEFAULT_ID = 0 }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    /**
     * Reads binding, so it must run after onCreateView has assigned it, or the lateinit access
     * throws. first throws NoSuchElementException if activity.guests holds no entry of the TITLE2
     * font type.
     */
    override fun onBaseActivityReady(activity: BaseActivity, code: Int) {
        binding.emptyText.setFont(activity.guests.first { it.type == FontTypes.TITLE2.type })
        binding.emptyText.setTextColor(Color.WHITE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_rsvp_group, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        adapter = RsvpGroupAdapter(
            listOf(),
            object : RsvpGroupAdapter.RsvpGroupListener {
                override fun onGroupSelected() {
                    // Scoping the provider to the activity rather than this fragment means the
                    // destination shares the same MenuViewModel instance; baseActivity!! throws if
                    // the fragment is detached.
                    val menuModel = ViewModelProvider(baseActivity!!)[MenuViewModel::class.java]
                    menuModel.setMenuImage(binding.container.viewToBitmap())

                    try {
                        // Any exception from navigate is caught and dropped, so a failed
                        // navigation simply leaves the user on this screen.
                        findNavController().navigate(R.id.action_global_RSVPAddPlusOneFragment, null, null)
                    } catch (e: Exception) {}
                }

                override fun onGroupDismissed() {
                    navigateToAnswer()
                }
            }
        )

        binding.emptyText.applyCutoutTopMargin()
        binding.header.setOnClickListener(ClickRouter(this, 3))

        val layoutManager = LinearLayoutManager(baseActivity)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view gets fresh observers instead of duplicates.
        MainApp.requireInstance().database.guestsDao().observeGuestSessions().observe(
            viewLifecycleOwner,
            LiveDataObserverDispatcher(this, 5)
        )

        MainApp.requireInstance().database.sectionsDao().getSectionsByType(MenuTypes.RSVP.name)
            .observe(viewLifecycleOwner, DashboardObserver4(this, 2))

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard,
            "dashboard-rsvp-for-group", "User opens RSVP for group screen!")
        return binding.root
    }

    /**
     * Passes the current user's own id as guestId and marks the answer as non-admin.
     */
    fun navigateToAnswer() {
        val menuModel = ViewModelProvider(baseActivity!!)[MenuViewModel::class.java]
        menuModel.setMenuImage(binding.container.viewToBitmap())

        try {
            // groupId is taken from the first adapter item whose guest id equals the user's id,
            // falling back to 1: for user 7 with an item for guest 7 in group 3 it is 3, and with
            // an empty list it is 1.
            findNavController().navigate(
                R.id.action_global_RSVPAnswerFragment,
                bundleOf("guestId" to baseActivity!!.user.id,
                    "groupId" to (adapter.items.firstOrNull { it.guest.id == baseActivity!!.user.id }?.guest?.groupId ?: 1),
                    "isAdmin" to false)
            )
        } catch (e: Exception) {}
    }
}
