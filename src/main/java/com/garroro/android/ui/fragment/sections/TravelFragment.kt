/*
 * Travel section screen showing a vertical widget list that starts empty, with travel rows from
 * the database dispatched through LiveDataObserverDispatcher while the view exists. Creating the
 * view also requests a stale-data refresh, wires pull-to-refresh and the editor icon, and logs the
 * screen opening. Header callbacks send phone and link clicks to the activity. Image clicks go to
 * the image gallery after a bitmap of the screen and the tapped index are stored in
 * activity-scoped view models. onBaseActivityReady picks the empty-list message from the user's
 * sync state.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.WidgetListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.TravelRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.android.ui.viewmodels.BudgetViewModel
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import app.databinding.SwipeListBinding
import com.garroro.android.ui.listeners.HeaderTextBinder

class TravelFragment : BaseFragment() {

    lateinit var binding: SwipeListBinding

    lateinit var adapter: WidgetListAdapter

    private lateinit var viewModel: BudgetViewModel

    private companion object {

        const val DEFAULT_STATE = 0

    }

    /**
     * A synced user sees the empty-travel message; an unsynced one is told to pull to refresh.
     */
    override fun onBaseActivityReady(activity: BaseActivity, theme: Int) {

        if (activity.user.synced) {

            binding.emptyLabel.text = getString(R.string.travel_is_empty)
        } else {

            binding.emptyLabel.text = getString(R.string.whats_new_pull_to_refresh)

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_section_travel,
                container, false)

        super.onCreateView(inflater, container, savedInstanceState)

        TravelRepository
                .refreshTravelIfStale()

        // Scoped to this fragment, unlike the activity-scoped models used in onItemClick.
        viewModel = ViewModelProvider(this).get(BudgetViewModel::class.java)

        binding.refreshLayout.setOnRefreshListener(SwipeRefreshAction(1))

        val headerListener = object : HeaderTextBinder {

            override fun onAddressPhoneClick(uri: String) {

                baseActivity?.callPhone(uri)

            }

            override fun onLinkClicked(url: String?) {

                baseActivity?.openExternalSite(url)

            }

            // Time binding and header clicks are ignored on this screen.
            override fun bindTimes(p0: Long, p1: Long, title: String) {}

            override fun onHeaderClick() {}

            override fun openUrl(url: String) {

                baseActivity?.openExternalSite(url)

            }

            // The bitmap and index go to view models owned by the activity, so any fragment in the
            // same activity that asks ViewModelProvider for these classes gets the same values.
            // Both are set before navigate, so they are already in place when the gallery opens.
            override fun onItemClick(imageId: Int, index: Int) {

                val activity = baseActivity!!

                ViewModelProvider(activity)
                        .get(MenuViewModel::class.java)
                        .setMenuImage(binding.rootLayout.viewToBitmap())

                ViewModelProvider(baseActivity!!)
                        .get(IndexViewModel::class.java)
                        .setIndex(index)

                findNavController()
                        .navigate(
                                R.id.action_global_imageGalleryFragment,
                                Bundle().apply {
                                    putInt("galleryType", 4)
                                    putInt("itemId", imageId)
                                }, null)

            }

        }

        adapter = WidgetListAdapter(
                items = emptyList(),
                photoListener = headerListener)

        binding.itemsList.let {

            it.layoutManager = LinearLayoutManager(it.context)

            it.adapter = adapter

        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not stack a second observer on the old one.
        MainApp.requireInstance()
                .database
                .travelDao()
                .observeTravels(MainApp.requireInstance().count)
                .observe(
                        viewLifecycleOwner,
                        LiveDataObserverDispatcher(this, 21))

        binding.iconImage.setOnClickListener(

                EditorClickListener(this, 4)
        )

        updateImageVisibility(binding.iconImage)

        // Keeps the content at least as tall as the activity's navigation offset; baseActivity!!
        // throws when the fragment is not attached.
        binding.rootLayout.minHeight = baseActivity!!.getNavigationOffset()

        MainApp.requireInstance().logSelectContent(
                type = R.string.event_type_open_screen_section,
                id = "section-travel",
                name = "User opens travel section screen!")

        return binding.root
    }

}
