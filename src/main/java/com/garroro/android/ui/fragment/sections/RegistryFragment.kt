/*
 * RegistryFragment builds the registry section screen and wires a WidgetListAdapter whose
 * callbacks open links, dial phones or navigate to an image gallery. It observes the "REGISTRY"
 * section and registry DAO rows through observers tagged with numeric codes. onCreateView assigns
 * binding, adapter and viewModel. onBaseActivityReady reads binding to load a background image and
 * title font, so it needs onCreateView to have run first.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.WidgetListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.RegistryRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.viewmodels.ScheduleViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.enums.FontTypes
import app.databinding.RegistryBaseBinding
import com.garroro.android.ui.listeners.HeaderTextBinder

class RegistryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RegistryBaseBinding

    lateinit var adapter: WidgetListAdapter

    lateinit var viewModel: ScheduleViewModel

    /** Loads the background for the screen's aspect ratio and applies the title font. */
    override fun onBaseActivityReady(activity: BaseActivity, themeId: Int) {
        // Height divided by width, e.g. 2340 by 1080 pixels gives about 2.17; it is null when
        // resources are unavailable, and that null goes straight to pickBackgroundImage.
        val ratio = activity.resources?.displayMetrics?.let { dm ->
            dm.heightPixels * 1f / dm.widthPixels
        }
        val url = activity.guestStats.pickBackgroundImage(ratio)
        com.bumptech.glide.Glide.with(activity).load(url).into(binding.imageView)

        // first throws NoSuchElementException when no guest has the TITLE2 type.
        val font = activity.guests.first { it.type == FontTypes.TITLE2.type }
        binding.nameView.setFont(font)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_registry, container, false)
        binding.lifecycleOwner = this
        // Called after binding is assigned; its return value is ignored and binding.root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        RegistryRepository.refreshIfStale()
        viewModel = ViewModelProvider(this).get(ScheduleViewModel::class.java)
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshAction(2))
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once the view is destroyed.
        com.garroro.android.repo.SectionsRepository.observeSectionByType("REGISTRY").observe(viewLifecycleOwner, DashboardObserver2(this, 11))
        binding.nameView.applyCutoutTopMargin()
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        // The list starts empty.
        adapter = WidgetListAdapter(emptyList(), photoListener = object : HeaderTextBinder {
            override fun onLinkClicked(link: String?) {
                // link may be null, and it is passed on to openExternalSite unchanged.
                link.let { baseActivity?.openExternalSite(it) }
            }

            override fun openUrl(url: String) {
                url.let { baseActivity?.openExternalSite(it) }
            }

            // Time binding and header clicks are accepted but do nothing here.
            override fun bindTimes(start: Long, end: Long, title: String) {}
            override fun onAddressPhoneClick(phone: String) {
                phone.let { baseActivity?.callPhone(it) }
            }
            override fun onItemClick(itemId: Int, position: Int) {
                // Both view models are obtained from the activity rather than this fragment, so
                // the index and the container snapshot outlive this screen when it navigates away;
                // baseActivity!! throws if the fragment is detached.
                ViewModelProvider(baseActivity!!).get(IndexViewModel::class.java).setIndex(position)
                ViewModelProvider(baseActivity!!).get(MenuViewModel::class.java).setMenuImage(binding.container.viewToBitmap())
                // The gallery receives type 4 plus the clicked item's id; the position travels
                // through IndexViewModel instead of the arguments.
                NavHostFragment.findNavController(this@RegistryFragment).navigate(R.id.action_global_imageGalleryFragment, Bundle().apply {
                    putInt("galleryType", 4)
                    putInt("itemId", itemId)
                }, null)
            }

            override fun onHeaderClick() {}
        })
        binding.listView.adapter = adapter
        MainApp.instance.database.registryDao().observeByType(MainApp.instance.count)
            .observe(viewLifecycleOwner, DispatchingObserver(this, 8))
        updateImageVisibility(binding.iconView)
        // The minimum height follows the activity's navigation offset; baseActivity!! throws if no
        // activity is attached.
        binding.container.minHeight = baseActivity!!.getNavigationOffset()
        MainApp.instance.logSelectContent(R.string.event_type_open_screen_section, "section-registry", "User opens registry section screen!")
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
