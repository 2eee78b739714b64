/*
 * Room access to stories ordered by position within an event. movePosition reorders by reading the
 * stories strictly between the old and new slots, shifting each by one, then writing the moved
 * story's new position. All of this runs in one transaction so a failure leaves the order
 * unchanged. updateData replaces an event's stories with a delete followed by an insert.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.Story

@Dao
interface StoriesDao {

    @Transaction
    @Query("SELECT * FROM stories WHERE event_id = :eventId ORDER BY position ASC")
    fun observeStories(eventId: Int): LiveData<List<Story>>

    @Transaction
    @Query("UPDATE stories SET position = :position WHERE id = :storyId")
    suspend fun updatePosition(storyId: Int, position: Int)

    @Transaction
    suspend fun updateData(list: List<Story>, eventId: Int) {
        deleteByEvent(eventId = eventId)
        insertStories(stories = list)
    }

    @Transaction
    suspend fun movePosition(eventId: Int, fromPosition: Int, toPosition: Int, storyId: Int) {
        val min = minOf(fromPosition, toPosition)
        val max = maxOf(fromPosition, toPosition)
        val storyList = getStoriesInRange(eventId, min, max)
        // Shift the stories in between by one step towards the freed position
        for (story in storyList) {
            // Skipping storyId keeps the moved story from being shifted before its final update.
            if (story.id != storyId) {
                if (fromPosition < toPosition) {
                    updatePosition(story.id, story.position - 1)
                } else {
                    updatePosition(story.id, story.position + 1)
                }
            }
        }
        updatePosition(storyId, toPosition)
    }

    @Insert
    suspend fun insertStory(story: Story): Long

    @Transaction
    @Insert
    suspend fun insertStories(stories: List<Story>)

    @Query("DELETE FROM stories WHERE event_id = :eventId")
    suspend fun deleteByEvent(eventId: Int)

    /**
     * Both bounds are exclusive, so the stories at minPosition and maxPosition themselves are not
     * returned.
     */
    @Transaction
    @Query("SELECT * FROM stories WHERE event_id = :eventId AND position < :maxPosition AND position > :minPosition ORDER BY position ASC")
    suspend fun getStoriesInRange(eventId: Int, minPosition: Int, maxPosition: Int): List<Story>

    @Transaction
    @Update
    suspend fun updateStory(story: Story)

    @Transaction
    @Query("DELETE FROM stories")
    suspend fun deleteAllStories()

    @Transaction
    @Delete
    suspend fun deleteStory(story: Story)

    @Transaction
    @Query("SELECT * FROM stories WHERE id = :id")
    fun observeStory(id: Int): LiveData<Story>

    /**
     * COUNT(*) returns 0 for an event with no stories.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM stories WHERE event_id = :eventId")
    suspend fun countStories(eventId: Int): Int?

}
