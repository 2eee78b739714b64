/*
 * Room DAO for event types, which are exposed as LiveData sorted by title_pt and refreshed by
 * deleting before inserting.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.EventType
import androidx.lifecycle.LiveData

@Dao
interface EventTypesDao {
    /**
     * title_pt is aliased as title, so it fills the title field, while title_enus keeps its own
     * name.
     */
    @Query(value = "SELECT id, title_pt as title, title_enus FROM eventtypes ORDER BY title_pt")
    public fun observeAll(): LiveData<List<EventType>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(items: List<EventType>)

    public suspend fun deleteAllEventTypes()

    public suspend fun updateData(items: List<EventType>) {
        deleteAllEventTypes()
        insert(items)
    }
}
