/*
 * Room access to gallery_item rows grouped by eventId; updateData swaps one event's items while
 * other events' rows stay.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.GalleryItem

@Dao
interface GalleryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGalleryItems(items: List<GalleryItem>)
    @Query("delete from gallery_item ")
    suspend fun deleteAllGalleryItems()

    /**
     * Items of one event, oldest datetime first, re-emitted whenever gallery_item changes.
     */
    @Query("select * from gallery_item where eventId=:eventId order by datetime asc")
    fun getGalleryItems(eventId: Int): LiveData<List<GalleryItem>>
    @Query("select * from gallery_item where eventId=:eventId order by datetime asc")
    fun observeGalleryItem(id: Int): LiveData<GalleryItem?>

    @Query("delete from gallery_item where eventId=:eventId")
    suspend fun deleteByEvent(eventId: Int)

    /**
     * In one transaction, removes only this event's rows, then inserts the items as given,
     * replacing any row they clash with.
     */
    @Transaction
    suspend fun updateData(eventId: Int, items: List<GalleryItem>) {
        deleteByEvent(eventId)
        insertGalleryItems(items)
    }
}
