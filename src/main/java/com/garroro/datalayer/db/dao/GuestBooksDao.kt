/*
 * Room access to the guestbooks table, filtered by event id. observeGuestBooks gives a live list
 * per event. updateData replaces that event's list by deleting and then inserting inside one
 * transaction, so observers never see a half-replaced list committed.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.model.GuestBook

@Dao
interface GuestBooksDao {
    @Query("SELECT * FROM guestbooks WHERE event_id = :eventId")
    fun observeGuestBooks(eventId: Int): LiveData<List<GuestBook>>

    @Transaction
    suspend fun updateData(list: List<GuestBook>, eventId: Int){
        // Deleting first means rows in the new list that reuse existing keys do not conflict with
        // the default abort strategy of insertGuestBooks.
        deleteByEvent(eventId = eventId)
        insertGuestBooks(list)
    }

    @Query("SELECT * FROM guestbooks WHERE id = :id")
    fun observeGuestBook(id: Int): LiveData<GuestBook>

    @Delete
    suspend fun deleteGuestBook(guestBook: GuestBook)

    @Transaction
    @Insert
    suspend fun insertGuestBooks(guestBooks: List<GuestBook>)

    @Query("DELETE FROM guestbooks")
    suspend fun deleteAllGuestBooks()

    @Query("DELETE FROM guestbooks WHERE event_id = :eventId")
    suspend fun deleteByEvent(eventId: Int)
}
