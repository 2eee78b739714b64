package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.Account
import app.model.EventInAccount

/**
 * The signed-in account and the events it can open. Only one account is kept at a time.
 */
@Dao
interface AccountsDao {

    @Query("select * from accounts limit 1")
    fun observeAccount(): LiveData<Account?>

    @Query("select * from events_in_account")
    fun observeEvents(): LiveData<List<EventInAccount>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: Account)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<EventInAccount>)

    @Query("delete from accounts")
    suspend fun deleteAccounts()

    @Query("delete from events_in_account")
    suspend fun deleteEvents()

    /**
     * Replaces the stored account and its events in one transaction, so observers see either the
     * old pair or the new one.
     */
    @Transaction
    suspend fun saveAccountWithEvents(account: Account, events: List<EventInAccount>) {
        deleteEvents()
        deleteAccounts()
        insertAccount(account)
        insertEvents(events)
    }
}
