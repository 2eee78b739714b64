/*
 * Room access to toasts grouped by event_id; updateData swaps one event's toasts and leaves other
 * events' rows.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.EventToast

@Dao
interface ToastsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToasts(toasts: List<EventToast>)
    @Query("delete from toasts ")
    suspend fun deleteAllToasts()

    /**
     * One event's toasts, oldest date_time first, re-emitted after any change to toasts.
     */
    @Query("select * from toasts where event_id=:eventId order by date_time asc")
    fun getToasts(eventId:Int): LiveData<List<EventToast>>

    @Query("select * from toasts where event_id=:eventId order by date_time asc")
    fun observeToast(id:Int): LiveData<EventToast?>

    /**
     * id is compared with event_id, so this removes every toast of that event.
     */
    @Query("delete from toasts where event_id=:id")
    suspend fun deleteById(id:Int)

    /**
     * One transaction: a failed insert also restores the deleted rows.
     */
    @Transaction
    suspend fun updateData(eventId:Int, toasts: List<EventToast>) {
        deleteById(eventId)
        insertToasts(toasts)
    }
}
