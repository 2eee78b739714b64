/*
 * Room access to the stamp_favorites table, which holds WeddingInvitation rows. A LiveData emits
 * all rows by descending idStamp and emits again when the table changes. Writes are inserts that
 * replace on key conflict, a delete of one entity and a clear of the whole table.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.WeddingInvitation

@Dao
interface FavoritesDao {

    @Query("SELECT * FROM stamp_favorites ORDER BY idStamp DESC")
    fun observeFavorites(): LiveData<List<WeddingInvitation>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvitation(entity: WeddingInvitation)

    /**
     * Room returns the row id of the inserted row as this Long.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvitationAndGetId(entity: WeddingInvitation): Long

    @Delete
    suspend fun deleteInvitation(entity: WeddingInvitation)

    @Query("DELETE FROM stamp_favorites")
    suspend fun clearInvitations()

}
