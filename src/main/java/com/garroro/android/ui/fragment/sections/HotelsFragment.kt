/*
 * Shows the hotels section as a list: the view inflates its layout, asks the hotels repository to
 * reload if stale, wires pull-to-refresh, and observes hotel rows from the database for as long as
 * the view exists. Taps on list items store the tapped position and a bitmap snapshot of the
 * screen in activity-scoped view models, then navigate to the image gallery with the item id.
 * Link, URL and phone callbacks from the adapter are passed on to the base activity.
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
import com.garroro.android.repo.HotelsRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.viewmodels.SettingsViewModel
import com.garroro.android.viewToBitmap
import app.databinding.SwipeListBinding
import com.garroro.android.ui.listeners.HeaderTextBinder

class HotelsFragment : BaseFragment() {

    lateinit var binding: SwipeListBinding
    lateinit var adapter: WidgetListAdapter
    lateinit var viewModel: SettingsViewModel

    /**
     * Picks the empty-list text from the user's admin flag. It reads binding and user!!, so
     * onCreateView must already have assigned binding and the activity must have a user, or this
     * throws.
     */
    override fun onBaseActivityReady(activity: BaseActivity, themeId: Int) {
        if (activity.user!!.currentAdmin) {
            binding.emptyLabel.text = getString(R.string.hotels_is_empty)
        } else {
            binding.emptyLabel.text = getString(R.string.whats_new_pull_to_refresh)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding is assigned first because onBaseActivityReady and every listener below read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_travel, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        HotelsRepository.loadIfStale()

        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        binding.refreshLayout.setOnRefreshListener(SwipeRefreshAction(0))

        // The adapter starts with an empty list, so nothing shows until rows are supplied later.
        adapter = WidgetListAdapter(
            emptyList(), object : HeaderTextBinder {
                override fun bindTimes(range: Long, milliseconds: Long, title: String) {
                    // do nothing
                }

                override fun onLinkClicked(currentTextToSpeech: String?) {
                    baseActivity?.openExternalSite(currentTextToSpeech)
                }

                override fun onItemClick(itemId: Int, position: Int) {
                    val activity = baseActivity!!
                    // Both view models are scoped to the activity rather than this fragment, so
                    // the stored position and snapshot outlive this screen and are shared with the
                    // activity's other fragments; MainLoopFragment observes menuImage.
                    val indexViewModel = ViewModelProvider(activity)[IndexViewModel::class.java]
                    indexViewModel.setIndex(position)

                    val menu = ViewModelProvider(
                        baseActivity!!
                    )[MenuViewModel::class.java]

                    // The snapshot is taken before navigating, while this screen is still laid
                    // out.
                    menu.setMenuImage(binding.rootLayout.viewToBitmap())

                    val bundle = Bundle()
                    bundle.putInt("galleryType", 4)
                    bundle.putInt("itemId", itemId)

                    findNavController().navigate(
                        R.id.action_global_imageGalleryFragment,
                        bundle
                    )
                }

                override fun openUrl(url: String) {
                    baseActivity?.openExternalSite(url)
                }

                override fun onAddressPhoneClick(currentTextToSpeech: String) {
                    baseActivity?.callPhone(currentTextToSpeech)
                }

                override fun onHeaderClick() {

                }
            },
        )

        binding.itemsList.layoutManager = LinearLayoutManager(binding.itemsList.context)
        binding.itemsList.adapter = adapter

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and a recreated view does not stack a second one.
        MainApp.requireInstance().database.travelDao()
            .observeHotels(MainApp.requireInstance().count)
            .observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 17))

        binding.iconImage.setOnClickListener(EditorClickListener(this, 3))
        updateImageVisibility(binding.iconImage)

        // The root's minimum height is the activity's navigation offset; baseActivity!! throws if
        // the fragment is not attached to a BaseActivity.
        val navigationOffset = baseActivity!!.getNavigationOffset()
        binding.rootLayout.minHeight = navigationOffset

        // log event about user action
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section,
            "section-hotels",
            "User opens hotels section screen!"
        )

        return binding.root
    }
}
