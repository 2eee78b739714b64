/*
 * Room DAO for notifications, with a LiveData list, an unread count, single and full deletes, and
 * a refresh that empties the table first.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.Notification2
import androidx.lifecycle.LiveData

@Dao
interface NotificationsDao {
    /**
     * title_pt, text_pt and send_date are aliased to title, text and date; ORDER BY uses the date
     * alias, so rows sort by send_date descending.
     */
    @Query(value = "SELECT id, n_type, title_pt as title, text_pt as text, n_read_status, n_read_date, n_order_date, send_date as date, event_id, action, action_id, property, url_id, url_action FROM notifications ORDER BY date DESC")
    public fun observeAll(): LiveData<List<Notification2>>

    /**
     * Counts the rows whose n_read_status is 0; the result is 0 when no row matches.
     */
    @Query(value = "SELECT count(id) FROM notifications WHERE n_read_status=0 ORDER BY date DESC")
    public suspend fun count2(): Int

    @Query(value = "DELETE FROM notifications")
    public suspend fun deleteAll()

    @Query(value = "DELETE FROM notifications WHERE id=:id")
    public suspend fun deleteById(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insert(items: List<Notification2>)

    /**
     * deleteAll runs first, so notifications missing from items are removed rather than kept.
     */
    public suspend fun updateItems(items: List<Notification2>) {
        deleteAll()
        insert(items)
    }
}
