/*
 * Keeps the current theme and the fonts of each event in Room. setCurrentTheme unmarks every theme
 * row, then marks and writes the given one, so the isCurrent = 1 reads find it. updateFonts swaps
 * one event's font rows inside a single transaction.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.CurrentFont
import app.model.CurrentTheme

@Dao
interface CurrentThemeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTheme(theme: CurrentTheme): Long

    @Query("DELETE FROM current_theme")
    suspend fun deleteTheme()

    @Query("UPDATE current_theme SET isCurrent = 0")
    suspend fun clearCurrentTheme()

    @Query("SELECT * FROM current_theme WHERE isCurrent = 1 LIMIT 1")
    fun getCurrentTheme(): CurrentTheme?

    @Query("SELECT * FROM current_theme WHERE isCurrent = 1 LIMIT 1")
    fun observeTheme(): LiveData<CurrentTheme?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFonts(fonts: List<CurrentFont>)

    @Query("DELETE FROM current_font")
    suspend fun deleteFonts()

    @Query("DELETE FROM current_font WHERE eventId = :eventId")
    suspend fun deleteFontsByEvent(eventId: Int)

    @Query("SELECT * FROM current_font ORDER BY textLength DESC")
    fun getFonts(): ArrayList<CurrentFont>

    @Query("SELECT * FROM current_font ORDER BY textLength DESC")
    fun observeFonts(): LiveData<List<CurrentFont>>

    @Transaction
    suspend fun updateFonts(
        eventId: Int,
        fonts: List<CurrentFont>
    ) {
        // Only this event's fonts are deleted, and other events' rows stay. An empty list leaves
        // the event with no fonts.
        deleteFontsByEvent(eventId)
        insertFonts(fonts)
    }

    @Transaction
    suspend fun setCurrentTheme(
        theme: CurrentTheme
    ) {
        // The old theme is unmarked before the new one is written, all in the same transaction.
        clearCurrentTheme()
        // This changes the caller's object, not a copy.
        theme.isCurrent = true
        insertTheme(theme)
    }
}
