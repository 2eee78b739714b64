/*
 * Lists invites and lets the user pick one to hand back to the previous screen. Opening the view
 * starts a network load of invites. The list itself is filled from the invites table in the
 * database, so rows appear once they are stored and refresh on each later change. Picking an
 * invite stores it in activity-scoped view models and navigates back.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.InvitesRepository
import com.garroro.android.ui.adapter.dashboard.InviteAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.DetailViewModel
import com.garroro.android.ui.viewmodels.PhotoViewModel
import app.databinding.AbstractRecyclerTitleBinding

class InvitesFragment : BaseFragment() {
    lateinit var binding: AbstractRecyclerTitleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_invites, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        // Start loading invites
        InvitesRepository.loadFromNet()

        val binding = this.binding
        binding.titleText.applyCutoutTopMargin()

        // Creating layout manager to show items
        val layoutManager = LinearLayoutManager(baseActivity)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager

        // Creating adapter to show items
        recyclerView.adapter = InviteAdapter( { invite ->
            // Hand the selected invite to the shared view models and return to the previous screen
            ViewModelProvider(baseActivity!!).get(PhotoViewModel::class.java).source = invite
            ViewModelProvider(baseActivity!!).get(DetailViewModel::class.java).detail.value = null

            baseActivity?.onBackPressed()
        }, emptyList())

        // Showing invite list
        MainApp.requireInstance().database
            .invitesDao()
            .observeInvites()
            .observe(viewLifecycleOwner) { invites ->
                (binding.recyclerView.adapter as? InviteAdapter)?.updateItems(invites)
            }

        // Analytics
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_share,
            "ez-share-history",
            "User opens ez-share history screen!")

        return binding.root
    }

    override fun getToolbarBackground() = ContextCompat.getColor(context!!, R.color.rsvp_background)
}
