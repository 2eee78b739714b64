/*
 * Room access to invites, which are read as one list newest-modified first. updateData swaps the
 * whole table for a fresh list in one transaction. insertInvite instead upserts a single row.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.Invite

@Dao
interface InvitesDao {

    @Query("select * from invites order by modify_time desc")
    fun observeInvites(): LiveData<List<Invite>>

    @Transaction
    suspend fun updateData(invites: List<Invite>) {
        deleteAllInvites()
        insertInvites(invites)
    }

    /**
     * REPLACE overwrites a row with the same key and returns the new row id, while insertInvites
     * keeps the default abort on conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvite(invite: Invite): Long

    @Transaction
    @Insert
    suspend fun insertInvites(invites: List<Invite>)

    @Query("delete from invites")
    suspend fun deleteAllInvites()

}
