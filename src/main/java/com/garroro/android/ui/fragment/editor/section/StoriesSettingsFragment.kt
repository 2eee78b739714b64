/*
 * Edits the stories section of the main event. It shows the event's stories in a list that can be
 * reordered by dragging, and it records the stories removed from that list. On save it sends the
 * section settings, one position update per story and one delete per removed story, all as
 * parallel IO coroutines. Once every request has finished it reloads the section and story
 * repositories. The stories order and removedStories are filled by the adapter callbacks and read
 * at save time, together with menuSection and sectionId, and every request writes into the shared
 * saveSuccess flag.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.StoriesRepository
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.editor.StoryAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.viewholders.EditorItemViewHolder
import app.databinding.StoriesSectionBinding
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.Section
import app.model.Story
import app.ui.adapter.ItemTouchCallback

class StoriesSettingsFragment: BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        // ActionClickListener type 7: the action button's save.
        fun onSaveClick(fragment: StoriesSettingsFragment) = fragment.onSaveClick()
    }

    lateinit var binding: StoriesSectionBinding
    private lateinit var touchHelper : ItemTouchHelper
    lateinit var menuSection: Section
    /**
     * The main event id, set in onBaseActivityReady and sent as the second argument of every
     * network call. It is 0 until that callback runs.
     */
    private var sectionId = 0

    /**
     * The adapter's onStoriesChanged replaces this list as a whole. Its order at save time decides
     * the position sent for each story, and it stays empty until the adapter first reports a
     * change.
     */
    private var stories = emptyList<Story>()
    /**
     * Gets every story the adapter reports as removed and is never cleared here, so each later
     * save sends those deletes again.
     */
    val removedStories = ArrayList<Story>()

    /**
     * Set to true at the start of each save and to false by any request that throws or returns a
     * status other than 1. It is read only after all requests have been awaited.
     */
    private var saveSuccess = true

    override fun onBaseActivityReady(baseActivity: BaseActivity, event: Int) {
        // The !! throws if the activity has no main event at this point.
        sectionId = baseActivity.mainEvent!!.id
    }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return View.OnClickListener { onSaveClick() }
    }

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, data: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_stories, container, false)

        // The base class's view is thrown away, because binding.root is returned instead. The call
        // still does the base setup, then subscribe runs.
        super.onCreateView(inflater, container, data).apply {
            subscribe()
        }

        binding.toggle.applyCutoutTopMargin()
        binding.title.setOnClickListener(DashboardActionClickListener(this, 10))

        val layoutManager = LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false)
        binding.list.apply {
            this.layoutManager = layoutManager
            val adapter = StoryAdapter(
                ArrayList(),
                object : StoryAdapter.StoryListener {
                    override fun onStorySelected(story: Story) {

                    }

                    // Each reorder or removal replaces the whole list and shows the save action,
                    // so a save picks up the latest order.
                    override fun onStoriesChanged(storyList: List<Story>) {
                        stories = storyList
                        showSaveAction()
                    }

                    // Clicking an item starts a drag at once. touchHelper is assigned in the list
                    // setup below, before the list is shown, so it is ready by the time of any
                    // click.
                    override fun onStoryClicked(viewHolder: EditorItemViewHolder) {
                        touchHelper.startDrag(viewHolder)
                    }

                    // Only the story is kept; its index is not used.
                    override fun onStoryRemoved(index: Int, story: Story) {
                        removedStories.add(story)
                    }
                }
            )
            this.adapter = adapter

            // The callback wraps the same adapter, so drag moves go through the adapter, which
            // then reports the new order through onStoriesChanged.
            val callback = ItemTouchCallback(adapter)
            touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(this)
        }


        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_section_edit,
            "editor-section-stories",
            "User opens stories section editor screen!"
        )
        return binding.root
    }

    /**
     * Subscribes to the stories section and the stories repository
     */
    private fun subscribe() {
        SectionsRepository.observeSectionByType(MenuTypes.STORIES.name).observe(viewLifecycleOwner, DashboardChangeObserver(this, 10))
        // Uses id 0 when there is no activity or main event.
        StoriesRepository.observeStories(getBaseActivity()?.mainEvent?.id ?: 0).observe(viewLifecycleOwner, ObserverRouter(this, 9))
    }

    fun onSaveClick() {
        val baseActivity = getBaseActivity()
        val event = baseActivity?.mainEvent
        // Stops the save when the event is missing or read-only. A read-only message is shown when
        // an activity exists.
        if (baseActivity == null || event == null || event.isReadOnly) {
            baseActivity?.showReadOnlyMessage()
        } else {
            val context = baseActivity.applicationContext
            saveSuccess = true
            baseActivity.showProgress()

            // Runs on the main dispatcher, so the repository refresh, the progress and finish
            // calls and the Toast happen on the main thread after the awaits.
            GlobalScope.launch(Dispatchers.Main) {
                val jobs = arrayListOf<Deferred<Unit>>()
                // Save the section settings
                val storiesJob = GlobalScope.async(Dispatchers.IO) {
                    try {
                        val response = MainApp.requireInstance().network.sectionModifyAsync2(
                            UsersRepository.email,
                            sectionId,
                            menuSection.sectionId,
                            if (binding.toggle.isChecked) 1 else 0,
                            binding.editor.text
                        )
                        // Only status 1 counts as success, and a failure never stops the other
                        // requests.
                        if (response.status != 1) {
                            saveSuccess = false
                        }
                    } catch (exception: Exception) {
                        saveSuccess = false
                    }
                }

                // Save order of the stories
                stories.forEachIndexed { index, story ->
                    jobs.add(
                        GlobalScope.async(Dispatchers.IO) {
                            try {
                                val response = MainApp.requireInstance().network.storyModify(
                                    UsersRepository.email,
                                    sectionId,
                                    menuSection.sectionId,
                                    story.id,
                                    story.title,
                                    position = index
                                )
                                if (response.status != 1) {
                                    saveSuccess = false
                                }
                            } catch (exception: Exception) {
                                saveSuccess = false
                            }
                        }
                    )
                    delay(50)
                }

                // Remove deleted story
                removedStories.forEach { removedStory ->
                    jobs.add(
                        GlobalScope.async(Dispatchers.IO) {
                            try {
                                val response = MainApp.requireInstance().network.storyDeleteAsync(
                                    UsersRepository.email,
                                    sectionId,
                                    menuSection.sectionId,
                                    removedStory.id,
                                )
                                if (response.status != 1) {
                                    saveSuccess = false
                                }
                            } catch (exception: Exception) {
                                saveSuccess = false
                            }
                        }
                    )
                }

                // Wait all jobs finished
                jobs.forEach { it.await() }
                storiesJob.await()

                // Reload sections and stories
                SectionsRepository.loadFromNet()
                StoriesRepository.refresh()

                getBaseActivity()?.hideProgress()
                // On success the activity is finished. Otherwise a network error Toast is shown
                // using the application context captured before launch.
                if (saveSuccess) {
                    getBaseActivity()?.finishWithProgressHidden()
                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
