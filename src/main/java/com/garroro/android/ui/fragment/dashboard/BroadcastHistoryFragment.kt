/*
 * Shows the broadcast list from the local database while a network load runs in the view's
 * lifecycle scope. The database LiveData feeds BroadcastAdapter, and the repository's state
 * LiveData goes to handleState. Tapping a broadcast stores it as selectedTheme in the
 * activity-scoped ThemeSelectionViewModel and then goes back, so that another screen in the same
 * activity can read the choice.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.BroadcastsRepository
import com.garroro.android.ui.adapter.dashboard.BroadcastAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ThemeSelectionViewModel
import app.databinding.RecyclerBinding
import kotlinx.coroutines.launch
import com.garroro.android.ui.base.ObserverRouter
import loading.LoadState

class BroadcastHistoryFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the selection outlives this fragment. It is created lazily on the
     * first tap and throws if the fragment has no activity at that moment.
     */
    private val selectViewModel:ThemeSelectionViewModel by lazy {
        ViewModelProvider(getBaseActivity()!!).get(ThemeSelectionViewModel::class.java)
    }
    lateinit var binding: RecyclerBinding
    /**
     * context!! throws if this is called while the fragment is not attached.
     */
    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, com.garroro.android.R.color.rsvp_background)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
                inflater,
                com.garroro.android.R.layout.fragment_dashboard_broadcast_history,
                container,
                false)
        super.onCreateView(inflater, container, savedInstanceState)

        // This coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            BroadcastsRepository.loadFromNetAsync(this)
        }

        binding.sectionTitle.applyCutoutTopMargin()

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that changes to the list items do not change its own size, so
            // it can skip a full layout on updates.
            setHasFixedSize(true)
            // The click lambda receives the tapped broadcast, so the value stored in selectedTheme
            // comes straight from the adapter's item.
            adapter = BroadcastAdapter {
                selectViewModel.selectedTheme=it
                getBaseActivity()?.onBackPressed()
            }

        }

        // Observed with viewLifecycleOwner, so updates stop after onDestroyView. The cast relies
        // on the BroadcastAdapter being set just above.
        MainApp.requireInstance().database.broadcastsDao().observeAll()
            .observe(viewLifecycleOwner, Observer { broadcasts ->
                (binding.list.adapter as BroadcastAdapter).submitList(broadcasts)
            })

        // Each load-state change, including a null state, is passed to handleState for as long as
        // the view exists.
        BroadcastsRepository.state.observe(viewLifecycleOwner, Observer { state -> handleState(state) })

        MainApp.requireInstance().logSelectContent(
                com.garroro.android.R.string.event_type_open_screen_share,
                "broadcast-history",
                "User opens broadcast history screen!")

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Shows the load state of the broadcast history in the empty text (ObserverRouter kind 2). */
    fun handleState(state: LoadState?) = ObserverRouter(this, 2).onChanged(state)
}
