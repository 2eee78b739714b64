/*
 * Room access to the theme catalogue. Many LiveData reads cover themes and related tables,
 * filtered by lists of type, tag and font ids and sometimes by one theme id, and each emits again
 * when a table it reads changes. Bulk inserts for each table replace rows on key conflict, and
 * each table has its own clear. updateData empties six tables and refills them in one transaction.
 * Most SQL text lives in ThemesSql constants, so what each observe method filters on is set there.
 * Favourites are written one row at a time, apart from the bulk refresh.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import app.model.ThemeDesigner
import app.model.ThemeFavourite
import app.model.ThemeGroup
import app.model.ThemeStyleGroup
import app.model.ThemeType

@Dao
interface ThemesDao {

    /**
     * Room binds each method parameter to the placeholder of the same name in the ThemesSql
     * string, so renaming a parameter here needs the same rename in that constant; each List<Int>
     * parameter is expanded into one bind per element.
     */
    @Query(ThemesSql.OBSERVE_ALL_THEMES)
    fun observeAllThemes(): LiveData<List<Theme>>

    @Query(ThemesSql.OBSERVE_SORTED_THEMES)
    fun observeSortedThemes(): LiveData<List<Theme>>

    /**
     * Emits null while no row matches themeId.
     */
    @Query(ThemesSql.OBSERVE_THEME_BY_ID)
    fun observeThemeById(themeId: Int): LiveData<Theme?>

    @Query("SELECT * FROM themes WHERE idThemeGroup = :groupId")
    fun observeThemesByGroup(groupId: Int): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEMES_BY_KEYS)
    fun observeThemesByKeys(
        themeTypeIds: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEME_GROUPS_BY_TYPE)
    fun observeThemesByType(
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEME_GROUPS_BY_RELEASE)
    fun observeThemesOfKind(
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEMES_FOR_PACKAGE)
    fun observeThemesForPackage(
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEME_VARIANTS)
    fun observeThemeVariants(
        themeTypeIds: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_FILTERED_THEMES)
    fun observeFilteredThemes(
        themeTypes: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEMES_WITH_TAGS)
    fun observeThemesWithTags(
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEMES_EXCLUDING)
    fun observeThemesExcluding(
        themeTypeIds: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEMES_WITH_FONTS)
    fun observeThemesWithFonts(
        themeTypes: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>,
        themeId: Int
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.OBSERVE_THEME_TYPE_COUNTS)
    fun observeThemeCountByType(vendorTypeId: Int): LiveData<Int>

    @Query(ThemesSql.OBSERVE_SELECTION_THEMES)
    fun observeThemeSelection(
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    @Query(ThemesSql.OBSERVE_THEME_SEARCH)
    fun observeThemeSearch(
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    @Transaction
    @Query(ThemesSql.SELECT_THEME_TYPE_OPTIONS)
    fun observeThemeOptions(
        themeTypeIds: List<Int>,
        tagsIds: List<Int>,
        fontsIds: List<Int>
    ): LiveData<List<Theme>>

    /**
     * REPLACE deletes any existing row with the same primary or unique key and then inserts the
     * new one, so a list holding two entries with one key keeps only the later entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemes(data: List<Theme>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemeGroups(data: List<ThemeGroup>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemeTypes(data: List<ThemeType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFontPackages(data: List<ThemeFontPackage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDesigners(data: List<ThemeDesigner>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStyleGroups(data: List<ThemeStyleGroup>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavourite(favourite: ThemeFavourite)

    @Delete
    suspend fun deleteFavourite(favourite: ThemeFavourite)

    /**
     * SQLite column names are case-insensitive, so themekEY matches the column whatever its
     * declared casing; DISTINCT returns each matching idSt once.
     */
    @Query("SELECT DISTINCT idSt FROM theme_style_groups WHERE themekEY = 0")
    suspend fun getStyleGroupIds(): List<Int>

    @Query("SELECT DISTINCT idTG FROM theme_groups WHERE ThemeKey = 0")
    suspend fun getDesignerIds(): List<Int>

    /**
     * Elements are nullable because table_use may hold NULL in a matching row.
     */
    @Query("SELECT table_use FROM theme_designers WHERE theme_designer_id = 0")
    fun observeThemeIds(): LiveData<List<Int?>>

    /**
     * COUNT(*) always yields one row, so this emits 0 rather than null when no row matches.
     */
    @Query("SELECT COUNT(*) FROM theme_groups WHERE ThemeKey = 0")
    fun observeThemeFontCount(): LiveData<Long>

    /**
     * All stored font packages, in table order.
     */
    @Query("SELECT * FROM theme_font_packages")
    fun observeFontPackages(): LiveData<List<ThemeFontPackage>>

    @Query("DELETE FROM themes")
    suspend fun clearThemes()

    @Query("DELETE FROM theme_groups")
    suspend fun clearThemeGroups()

    @Query("DELETE FROM theme_types")
    suspend fun clearThemeTypes()

    @Query("DELETE FROM theme_font_packages")
    suspend fun clearFontPackages()

    @Query("DELETE FROM theme_designers")
    suspend fun clearDesigners()

    @Query("DELETE FROM theme_style_groups")
    suspend fun clearStyleGroups()

    // Clears every theme table, then inserts the fresh lists
    @Transaction
    suspend fun updateData(
        styleGroups: List<ThemeStyleGroup>,
        designers: List<ThemeDesigner>,
        fontPackages: List<ThemeFontPackage>,
        themes: ArrayList<Theme>,
        groups: ArrayList<ThemeGroup>,
        types: ArrayList<ThemeType>
    ) {
        // All six tables are emptied before any insert, so rows missing from the new lists do not
        // survive; because the method is @Transaction, a failure in any step rolls back every
        // clear and insert and leaves the previous data in place.
        clearThemes()
        clearDesigners()
        clearStyleGroups()
        clearThemeGroups()
        clearThemeTypes()
        clearFontPackages()
        // Each list is inserted with REPLACE, so duplicate keys within one list collapse to the
        // last entry; an empty list leaves that table empty.
        insertStyleGroups(styleGroups)
        insertDesigners(designers)
        insertFontPackages(fontPackages)
        insertThemes(themes)
        insertThemeGroups(groups)
        insertThemeTypes(types)
    }

    /** The style group with the id, for the colour filter. */
    @Query("SELECT * FROM theme_style_groups WHERE id = :styleGroupId")
    fun getByColor(styleGroupId: Int): LiveData<ThemeStyleGroup?>

    /** Every designer, by position. */
    @Query("SELECT * FROM designers ORDER BY position")
    fun observeDesigners(): LiveData<List<ThemeDesigner>>

    /** The favourite row of the theme, or null when the theme is not a favourite. */
    @Query("SELECT * FROM themes_favourites WHERE theme_id = :themeId")
    fun observeFavourite(themeId: Int): LiveData<ThemeFavourite?>

    /** The theme and its colour variants (the themes whose parent_id it is), by position. */
    @Query("SELECT * FROM themes WHERE id = :themeId OR parent_id = :themeId ORDER BY position")
    fun observeThemeColors(themeId: Int): LiveData<List<Theme>>
}
