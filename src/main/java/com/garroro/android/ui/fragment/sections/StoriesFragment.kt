/*
 * Shows the stories section as a two-column grid, with a loading or error banner and a themed
 * background. onCreateView inflates the binding, asks StoriesRepository to load, and subscribes to
 * its status, stories and section id with the view lifecycle. It then builds the StoryAdapter,
 * whose listener turns moves, deletes, edits and taps into repository updates or navigation. The
 * binding must be assigned before any observer or onBaseActivityReady touches it. Before each
 * navigation, a bitmap of rootLayout is saved in the activity-scoped MenuViewModel.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.AlertBuilder
import app.ui.adapters.StoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.StoriesRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import com.bumptech.glide.Glide
import app.databinding.StoriesBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.model.Story
import app.ui.adapter.SwipeActionCallback

class StoriesFragment : BaseFragment() {

    /**
     * first throws if no entry in guests has the TITLE2 type, so that style must be present.
     */
    override fun onBaseActivityReady(baseActivity: BaseActivity, screenWidth: Int) {
        baseActivity.guests.first { it.type == FontTypes.TITLE2.type }.let { style ->
            binding.titleView.setFont(style)
            binding.emptyText.setTextColor(style.color)
        }

        binding.root.setBackgroundColor(baseActivity.guestStats.backgroundColor)

        // This is height over width, so a 1080×2400 portrait screen gives about 2.22. It is null
        // when resources or displayMetrics is null, and pickBackgroundImage then gets null.
        val aspectRatio = baseActivity.resources?.displayMetrics?.run {
            heightPixels * 1f / widthPixels
        }

        val backIconUrl = if (aspectRatio != null) baseActivity.guestStats.pickBackgroundImage(aspectRatio)
        else baseActivity.guestStats.pickBackgroundImage(null)

        Glide.with(baseActivity).load(backIconUrl).into(binding.backIcon)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the running dot animation so that each status change can cancel it before starting or
     * replacing the banner text.
     */
    private var loadJob: Job? = null

    fun updateStatus(status: RepoStatus?) {
        val transition = AutoTransition()
        transition.addTarget(binding.storiesList)
        // Only storiesList is a transition target, so the grid animates its layout shift when the
        // banner appears or disappears.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        when (status) {
            RepoStatus.LOADING -> {
                // Animates the trailing dots of the loading text while the view is attached
                loadJob?.cancel()
                loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    var i = 0
                    // The loop ends on cancellation or once the fragment is detached and context
                    // is null. i % 4 cycles 1, 2, 3, 0 dots, so one cycle takes 2 s at 500 ms per
                    // step.
                    while (isActive && context != null) {
                        i++
                        binding.emptyText.text =
                            getString(
                                R.string.loading_with_end,
                                ".".repeat(i % 4)
                            )
                        delay(500)
                    }
                }
                binding.emptyText.visibility = View.VISIBLE
            }
            RepoStatus.ERROR -> {
                loadJob?.cancel()
                binding.emptyText.text =
                    getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                binding.emptyText.visibility = View.VISIBLE
            }
            else -> {
                loadJob?.cancel()
                binding.emptyText.text = getString(R.string.load_success)
                binding.emptyText.visibility = View.GONE
            }
        }
    }

    lateinit var binding: StoriesBinding
    lateinit var adapter: StoryAdapter

    /**
     * Filled from StoriesRepository.sectionId. Until it arrives, moves are saved under section 0.
     */
    var sectionId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_section_stories,
            container,
            false
        )
        binding.lifecycleOwner = this
        super.onCreateView(inflater, container, savedInstanceState)

        // The load starts before the status observer is added, so the observer picks up the status
        // as it stands once it becomes active.
        StoriesRepository.load()
        StoriesRepository.status.observe(viewLifecycleOwner, ::updateStatus)

        // Stories are keyed by the main event's id, or by 0 when there is none. The callback uses
        // adapter, which is assigned further down. LiveData delivers only after the owner is
        // started, so that assignment has already run.
        StoriesRepository.observeStories(
            baseActivity?.mainEvent?.id ?: DEFAULT_INDEX
        ).observe(viewLifecycleOwner, Observer { stories ->
            adapter.data = stories
        })

        StoriesRepository.sectionId.observe(viewLifecycleOwner, Observer { id ->
            this.sectionId = id
        })
        // The section's title (ObserverRouter kind 14).
        SectionsRepository.observeSectionByType(MenuTypes.STORIES.name).observe(viewLifecycleOwner, ObserverRouter(this, 14))

        listOf(binding.emptyText, binding.titleView).applyCutoutTopMarginToAll()
        binding.storiesList.layoutManager = GridLayoutManager(context, 2)
        adapter = StoryAdapter(emptyList(), baseActivity!!, object : StoryAdapter.Listener {
            override fun onStoryMoved(position: Int, story: Story) {
                StoriesRepository.updateStoryPosition(story, position, sectionId ?: 0)
            }

            override fun onStoryDelete(story: Story) {
                val mainEvent = baseActivity?.mainEvent
                // A missing main event counts as read-only, so no confirmation dialog is shown.
                if (mainEvent == null || mainEvent.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return
                }

                AlertBuilder(baseActivity!!).apply {
                    negativeText = getString(R.string.yes)
                    title = getString(R.string.delete_story)
                    listener = StoriesLoadTask(this@StoriesFragment, story)

                }.create().show()
            }

            override fun onAddStoryClick() {
                openEditStory(null)
            }

            override fun onStoryEdit(story: Story) {
                openEditStory(story)
            }

            override fun onStoryClick(story: Story) {
                val id = story.id

                // Both ViewModels are scoped to the activity, so the gallery destination reads the
                // same instances that receive the snapshot and the story id here.
                try {
                    ViewModelProvider(baseActivity!!).get(MenuViewModel::class.java)
                        .setMenuImage(binding.rootLayout.viewToBitmap())
                    ViewModelProvider(baseActivity!!).get(IndexViewModel::class.java)
                        .setIndex(id)

                    findNavController().navigate(
                        R.id.action_global_imageGalleryFragment,
                        Bundle().apply {
                            putInt("galleryType", 1)
                            putInt("itemId", id)
                        }
                    )
                } catch (e: Exception) {
                }
            }
        })

        binding.storiesList.adapter = adapter

        // The swipe callback gets the same adapter, so swipe gestures act on the list currently
        // shown.
        val swipeActionCallback = SwipeActionCallback(adapter, baseActivity!!)
        ItemTouchHelper(swipeActionCallback).attachToRecyclerView(binding.storiesList)

        with(binding) {
            // The listener only clears the spinner and does not reload.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
            }
        }

        updateImageVisibility(binding.menuIcon)

        // The minimum height keeps the content at least as tall as the navigation offset.
        binding.rootLayout.minHeight = baseActivity!!.getNavigationOffset()

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section,
            "section-stories",
            "User opens stories section screen!"
        )

        return binding.root
    }

    /**
     * A null story navigates with no arguments. Otherwise the edit screen receives the story's id
     * under "storyId".
     */
    fun openEditStory(story: Story?) {
        val activity = baseActivity
        ViewModelProvider(activity!!).get(MenuViewModel::class.java).setMenuImage(binding.rootLayout.viewToBitmap())
        if (story == null) {
            findNavController().navigate(R.id.action_global_editStoryFragment)
        } else {
            findNavController().navigate(R.id.action_global_editStoryFragment,
                Bundle().apply { putInt("storyId", story.id) })
        }
    }
}
