/*
 * Room access to the countries table: read every row, insert with replace on key conflict, delete
 * all rows, and refresh the whole table in one transaction.
 */
package com.garroro.datalayer.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.Country

@Dao
interface CountriesDao {

    @Query("SELECT * FROM countries")
    fun getAllCountries(): List<Country>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entityList: List<Country>)

    @Query("DELETE FROM countries")
    suspend fun clearCountries()

    // Replaces the whole table with the given list
    @Transaction
    suspend fun updateData(entityList: List<Country>) {
        // Both calls share one transaction, so if insertAll fails, this delete is rolled back too.
        clearCountries()
        insertAll(entityList)
    }
}
