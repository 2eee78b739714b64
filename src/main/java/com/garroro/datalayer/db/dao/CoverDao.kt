/*
 * Room access to cover rows and cover media rows, keyed by event id. updateData runs as one
 * transaction: it clears the event's rows in covers and in cover_media_items, then inserts the new
 * cover and media list. If any step throws, the whole replacement rolls back and the old data
 * stays.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.model.CoverItem
import app.model.CoverMediaItem

@Dao
interface CoverDao {

    @Transaction
    @Query("SELECT * FROM covers WHERE event_id = :eventId")
    fun observeCover(eventId: Int): LiveData<List<CoverMediaItem>>

    @Insert
    suspend fun insertCover(cover: CoverItem)

    @Transaction
    suspend fun updateData(cover: CoverItem, list: List<CoverMediaItem>, eventId: Int){
        deleteItemsForEvent(eventId)
        // Despite the names, deleteItemsForEvent clears covers and deleteItems clears
        // cover_media_items; both must run before the inserts so the new rows do not collide with
        // the old ones.
        deleteItems(eventId)
        insertCover(cover)
        insertItems(list)
    }

    @Query("SELECT * FROM covers WHERE id = :id")
    fun getItem(id: Int): LiveData<CoverItem?>

    @Insert
    suspend fun insertItems(items: List<CoverMediaItem>)

    @Query("DELETE FROM covers")
    suspend fun deleteAllCovers()

    @Query("DELETE FROM cover_media_items WHERE event_id = :eventId")
    suspend fun deleteItems(eventId: Int)

    @Query("DELETE FROM covers WHERE event_id = :eventId")
    suspend fun deleteItemsForEvent(eventId: Int)

}
