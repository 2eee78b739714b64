/*
 * Room DAO for widgets tied to an event, which are read as LiveData ordered by position and
 * refreshed per event.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garroro.datalayer.db.dto.Widgets
import androidx.lifecycle.LiveData

@Dao
interface RegistryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(items: List<Widgets>)

    @Query(value = "SELECT id, event_id, widget_type, title, fa_icon, location, position, confugurable, comment FROM widgets WHERE event_id=:eventId ORDER BY position")
    public fun observeByType(eventId: Int): LiveData<List<Widgets>>

    public suspend fun deleteWidgetsByEvent(eventId: Int)

    /**
     * Calls deleteWidgetsByEvent(eventId) before inserting, so items become the new set; with
     * REPLACE, an item overwrites any stored row that shares its key.
     */
    public suspend fun updateData(eventId: Int, items: List<Widgets>) {
        deleteWidgetsByEvent(eventId)
        insert(items)
    }
}
