package com.garroro.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Story
import com.garroro.android.MainApp
import com.garroro.android.control.session.SessionPrefs
import com.garroro.datalayer.enums.RepoStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The current event's stories: loaded from /stories/get into the stories table, which the screens
 * observe. Writes go to the server first and reach the table only when the server accepts them.
 */
object StoriesRepository {

    /**
     * Stays NOT_LOADED until the first load.
     */
    val status = MutableLiveData<RepoStatus>(RepoStatus.NOT_LOADED)

    /**
     * The stories section of the current event, as the last load reported it; null until then.
     */
    val sectionId = MutableLiveData<Int?>(null)

    fun observeStories(eventId: Int): LiveData<List<Story>> =
        MainApp.requireInstance().database.storiesDao().observeStories(eventId)

    /**
     * Loads the stories unless the last successful load is less than an hour old.
     */
    fun load() {
        val diff = System.currentTimeMillis() -
                SessionPrefs.getTimestamp("com.garroro.android.control.session.last_query_stories")
        if (TimeUnit.MILLISECONDS.toHours(diff) >= 1) {
            refresh()
        }
    }

    /**
     * Loads the stored current event's stories now (with the session's token, which BaseActivity
     * may not have handed to MainApp yet) and replaces the event's stored ones with them.
     */
    fun refresh() {
        status.postValue(RepoStatus.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val app = MainApp.requireInstance()
                val eventId = app.database.eventsDao().getCurrentEvent()?.id ?: app.count
                val response = app.network.storiesGetAsync(UsersRepository.email, eventId)
                val result = response.result
                if (!response.isSucceed() || result == null) {
                    status.postValue(RepoStatus.ERROR)
                    return@launch
                }
                app.database.storiesDao().updateData(result.toStoriesList(eventId), eventId)
                sectionId.postValue(result.section_id)
                SessionPrefs.saveTimestamp("com.garroro.android.control.session.last_query_stories")
                status.postValue(RepoStatus.SUCCESS)
            } catch (e: Exception) {
                status.postValue(RepoStatus.ERROR)
            }
        }
    }

    /**
     * Stores a story the server has just added under sectionStoryId, after the event's last one.
     */
    suspend fun add(sectionStoryId: Int, title: String?, text: String?, url: String?) {
        val app = MainApp.requireInstance()
        val dao = app.database.storiesDao()
        // countStories gives the event's highest position, or null while it has no story yet.
        dao.insertStory(Story(sectionStoryId, app.count, (dao.countStories(app.count) ?: -1) + 1, title, text, url))
    }

    /**
     * Moves the story to position on the server and, once accepted, in the table.
     */
    fun updateStoryPosition(story: Story, position: Int, sectionId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val app = MainApp.requireInstance()
                val response = app.network.storyModifyAsync2(app.tag, app.count, sectionId, story.id, story.title, position)
                if (response.isSucceed()) {
                    app.database.storiesDao().movePosition(app.count, story.position, position, story.id)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Deletes the story on the server and, once accepted, from the table.
     */
    fun deleteStory(sectionId: Int, story: Story) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val app = MainApp.requireInstance()
                val response = app.network.storyDeleteAsync(app.tag, app.count, sectionId, story.id)
                if (response.isSucceed()) {
                    app.database.storiesDao().deleteStory(story)
                }
            } catch (e: Exception) {
            }
        }
    }
}
