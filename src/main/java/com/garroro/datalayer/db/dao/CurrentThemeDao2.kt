/*
 * Declares the Room DAO contract for the current theme and its fonts. Its two default methods
 * compose the single-statement operations, clearing or deleting first and inserting second, and
 * the implementing class runs each of them inside one transaction.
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
interface CurrentThemeDao2 {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTheme(theme: CurrentTheme): Long

	@Query("select * from current_themes where is_current=1 limit 1")
	fun getCurrentTheme(): CurrentTheme?
	@Query("select * from current_themes where is_current=1 limit 1")
	fun observeTheme(): LiveData<CurrentTheme?>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFonts(phrases: List<CurrentFont>)

	@Query("select current_fonts.* from current_fonts inner join events on events.id=current_fonts.event_id where events.is_current=1")
	fun getFonts(): ArrayList<CurrentFont>
	@Query("select current_fonts.* from current_fonts inner join events on events.id=current_fonts.event_id where events.is_current=1")
	fun observeFonts(): LiveData<List<CurrentFont>>

	/**
	 * Deleting must come first. The reverse order would delete the rows just inserted for eventId.
	 */
	@Transaction
	suspend fun updateFonts(eventId: Int, fonts: List<CurrentFont>) {
		deleteFontsByEvent(eventId)
		insertFonts(fonts)
	}

	/**
	 * Clearing first means only the inserted theme can keep is_current=1.
	 */
	@Transaction
	suspend fun updateTheme(theme:CurrentTheme) {
		clearCurrentTheme()
		insertTheme(theme)
	}

	@Query("update current_themes set is_current=0")
	suspend fun clearCurrentTheme()

	@Query("delete from current_themes")
	suspend fun deleteTheme()

	@Query("delete from current_fonts where event_id=:eventId")
	suspend fun deleteFontsByEvent(eventId: Int)

	@Query("delete from current_fonts")
	suspend fun deleteFonts()

}
