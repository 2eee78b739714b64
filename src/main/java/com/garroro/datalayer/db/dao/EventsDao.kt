/*
 * Room access to main_event, where rows with isCurrent = 1 are the ones observeEvents and
 * getCurrentEvent return; setCurrentEvent rewrites the table down to one flagged row.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garroro.datalayer.db.dto.MainEvent

@Dao
interface EventsDao {
    @Query("select * from main_event where isCurrent = 1")
    fun observeEvents(): LiveData<MainEvent?>

    /**
     * Unflags every current row without deleting it, so observeEvents then emits null.
     */
    @Query("update main_event set isCurrent = 0 where isCurrent = 1")
    suspend fun clearEvents()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: MainEvent): Long

    @Update
    suspend fun updateEvent(event: MainEvent)

    /**
     * Blocking read; Room rejects it on the main thread unless main-thread queries are allowed.
     */
    @Query("select * from main_event where isCurrent = 1")
    fun getCurrentEvent(): MainEvent?

    @Query("select * from main_event")
    fun getLatestEvent(): MainEvent?

    @Query("delete from main_event")
    suspend fun deleteAllEvents()

    /**
     * Deletes every event, then inserts this one flagged current, so afterwards it is the only
     * row; it also sets isCurrent on the caller's object.
     */
    suspend fun setCurrentEvent(event: MainEvent) {
        deleteAllEvents()
        event.isCurrent = true
        insertEvent(event)
    }

    /** The stored status of the event with the id, or null when the event or its status is absent. */
    @Query("select status from events where id = :eventId")
    fun getStatus(eventId: Int): LiveData<String?>
}
