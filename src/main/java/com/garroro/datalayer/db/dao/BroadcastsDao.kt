/*
 * Room DAO for the broadcasts table, giving a LiveData list sorted by start_date descending and a
 * refresh that replaces the whole table.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Broadcast
import androidx.lifecycle.LiveData

@Dao
interface BroadcastsDao {
    @Query(value = "SELECT id, type, broadcast_to, title, text, start_date, end_date, image, show FROM broadcasts ORDER BY start_date DESC")
    public fun observeAll(): LiveData<List<Broadcast>>

    @Query(value = "DELETE FROM broadcasts")
    public suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(items: List<Broadcast>)

    /**
     * The table is emptied before the insert, so broadcasts not in items are dropped; with
     * REPLACE, a later item overwrites an earlier one that has the same key.
     */
    public suspend fun updateData(items: ArrayList<Broadcast>) {
        deleteAll()
        insert(items)
    }
}
