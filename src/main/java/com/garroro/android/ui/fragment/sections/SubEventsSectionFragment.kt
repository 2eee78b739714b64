/*
 * Shows the sub-events section as a list. Tapping an item snapshots the container into
 * MenuViewModel, stores the sub-event id in CountViewModel and navigates to the swipeable
 * sub-events screen with that id. onCreateView inflates the binding and asks SubEventsRepository
 * to load from the network only when its status is NOT_LOADED. It then subscribes observers for
 * events, sub-events and status, all tied to the view lifecycle. Status changes drive
 * updateLoadingState, which shows an animated loading title or a cached-data warning, or hides the
 * title. onBaseActivityReady styles background and text from the activity's colour and TITLE2
 * font, so it must run after onCreateView has set binding.
 */
package com.garroro.android.ui.fragment.sections

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.contrastingTextColor
import com.garroro.android.viewToBitmap
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.fragment.editor.EditorCallbacks
import com.garroro.android.ui.viewmodels.CountViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.RepoStatus
import app.databinding.SubEventsSectionBinding
import app.model.CurrentFont
import app.ui.adapters.SubEventListAdapter

class SubEventsSectionFragment : BaseFragment() {
    lateinit var binding: SubEventsSectionBinding
    /**
     * Holds the dot-animation coroutine so every branch of updateLoadingState can cancel it before
     * changing the title; at most one animation runs at a time.
     */
    private var statusJob: Job? = null

    fun updateLoadingState(status: RepoStatus?) {
        // Limits the animated layout change to the list, so the list moves smoothly when the title
        // appears or disappears inside containerLayout.
        val transition = AutoTransition()
        transition.addTarget(binding.eventsList)
        TransitionManager.beginDelayedTransition(binding.containerLayout, transition)
        when (status) {
            RepoStatus.LOADING -> {
                // Cancels any earlier animation first, so two loops never write the title
                // concurrently when LOADING arrives twice.
                statusJob?.cancel()
                // Animates trailing dots every 500 ms while loading
                statusJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    var count = 1
                    // The loop ends when the view lifecycle scope is cancelled or the fragment
                    // loses its context, which getString below needs.
                    while (isActive && context != null) {
                        // count % 4 cycles the dots: counts 1, 2, 3, 4 give ".", "..", "...", ""
                        // and then the pattern repeats every two seconds.
                        val dots = ".".repeat(count % 4)
                        binding.titleText.text = getString(R.string.loading_with_end, dots)
                        delay(500L)
                        count += 1
                    }
                }
                binding.titleText.visibility = View.VISIBLE
            }

            RepoStatus.ERROR -> {
                statusJob?.cancel()
                binding.titleText.text =
                    getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                binding.titleText.visibility = View.VISIBLE
            }

            else -> {
                // Any other status, including null, stops the animation and hides the title; the
                // success text is set even though it is not shown.
                statusJob?.cancel()
                binding.titleText.text = getString(R.string.load_success)
                binding.titleText.visibility = View.GONE
            }
        }
    }

    override fun onBaseActivityReady(baseActivity: BaseActivity, key: Int) {
        val color: Int = baseActivity.guestStats.backgroundColor
        binding.root.setBackgroundColor(color)
        val availableFonts: List<CurrentFont> = baseActivity.guests
        for (currentFont in availableFonts) {
            // Uses the first font whose type is TITLE2; if none matches, the loop falls through to
            // the exception below.
            if (currentFont.type == FontTypes.TITLE2.type) {
                binding.emptyText.setFont(currentFont)
                binding.emptyText.setTextColor(contrastingTextColor(color))

                // A font colour of -2 maps to black for the title; any other value is used as is,
                // while the empty text instead gets a colour contrasting with the background.
                val titleColor: Int = if (currentFont.color == -2) {
                    Color.BLACK
                } else {
                    currentFont.color
                }
                binding.titleText.setTextColor(titleColor)
                return@onBaseActivityReady
            }
        }
        // Reached only when no TITLE2 font exists, and by then the background colour has already
        // been applied.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_section_sub_events,
            container,
            false
        )
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)

        // The adapter starts with an empty list; the click handler needs the base activity
        // attached, since it dereferences it with !!.
        val adapter = SubEventListAdapter({ subEvent: SubEvent ->
            val activity = getBaseActivity()!!
            // The snapshot is taken before navigating, so it captures this screen as currently
            // displayed.
            ViewModelProvider(activity)[MenuViewModel::class.java].setMenuImage(
                binding.containerLayout.viewToBitmap())
            val countViewModel =
                ViewModelProvider(getBaseActivity()!!).get(CountViewModel::class.java)
            // CountViewModel is activity-scoped, so the chosen id outlives this fragment; the same
            // id also travels in the navigation bundle as subEventId.
            countViewModel.count.value = subEvent.id
            val bundle = Bundle()
            bundle.putInt("subEventId", subEvent.id)
            findNavController().navigate(R.id.action_global_swipeableSubEventsFragment, bundle, null)
        }, emptyList())

        val subEventsRepo = SubEventsRepository
        // Only the first view triggers a network load; later views reuse whatever state the shared
        // repository object already holds.
        if (subEventsRepo.status.value == RepoStatus.NOT_LOADED) {
            subEventsRepo.loadFromNet()
        }

        subEventsRepo.getEventsLiveData()
            .observe(viewLifecycleOwner, DashboardChangeObserver(this, 17))

        subEventsRepo.observeSubEvents()
            .observe(viewLifecycleOwner, FragmentObserver(this, 12))

        // LiveData delivers the current status on subscription, so a load already in progress
        // shows its loading title immediately.
        subEventsRepo.status.observe(viewLifecycleOwner) { status ->
            updateLoadingState(status)
        }

        listOf(binding.emptyText, binding.titleText).applyCutoutTopMarginToAll()

        val layoutManager = LinearLayoutManager(getBaseActivity())
        binding.eventsList.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        binding.refreshLayout.setOnRefreshListener(EditorCallbacks(binding, 2))

        updateImageVisibility(binding.iconImage)
        val navigationOffset = getBaseActivity()!!.getNavigationOffset()
        // Keeps the container at least as tall as the activity's navigation offset.
        binding.containerLayout.minHeight = navigationOffset

        // Records an analytics event each time this view is created.
        val mainApp = MainApp.requireInstance()
        mainApp.logSelectContent(
            R.string.event_type_open_screen_section,
            "section-sub-events-main",
            "User opens sub-events section screen!"
        )
        return binding.root
    }
}
