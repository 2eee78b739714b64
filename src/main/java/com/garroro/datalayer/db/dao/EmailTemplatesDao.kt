/*
 * Room DAO for email templates, which are read by type as LiveData and refreshed one event at a
 * time.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.EmailTemplate
import androidx.lifecycle.LiveData

@Dao
interface EmailTemplatesDao {
    /**
     * The title column is selected twice, once aliased as name, so both fields receive the same
     * text.
     */
    @Query(value = "SELECT id, title as name, title, send_date, preview, type, content, status, text, property, event_id, shipping_date, event_date FROM emailtemplates WHERE type=:type ORDER BY send_date")
    public fun observeByType(type: Int): LiveData<List<EmailTemplate>>

    @Query(value = "DELETE FROM emailtemplates")
    public suspend fun deleteAll()

    public suspend fun deleteByEvent(eventId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(items: List<EmailTemplate>)

    /**
     * Calls deleteByEvent(eventId) before inserting; with REPLACE, an item overwrites any stored
     * row that has the same key.
     */
    public suspend fun updateData(eventId: Int, items: List<EmailTemplate>) {
        deleteByEvent(eventId)
        insert(items)
    }
}
