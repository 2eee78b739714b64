/*
 * Room access to co_admins; its LiveData list re-emits after the replace-all and delete-by-id
 * writes below change the table.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.CoAdmin

@Dao
interface CoAdminsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoAdmins(coAdmins: List<CoAdmin>)
    @Query("delete from co_admins ")
    suspend fun deleteAll()

    /**
     * Allowed rows come first, then rising weight: rows (allowed 0, weight 1), (1, 5), (1, 2) read
     * back as (1, 2), (1, 5), (0, 1).
     */
    @Query("select * from co_admins order by allowed desc, weight asc")
    fun getCoAdmins(): LiveData<List<CoAdmin>>

    @Query("delete from co_admins where coAdminId=:id")
    suspend fun deleteCoAdmin(id:Int)

    /**
     * One transaction, so a failed insert also undoes the delete.
     */
    @Transaction
    suspend fun updateData(coAdmins: List<CoAdmin>) {
        deleteAll()
        insertCoAdmins(coAdmins)
    }
}
