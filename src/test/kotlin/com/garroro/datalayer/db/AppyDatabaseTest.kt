/*
 * Checks the Room database the app builds: a fresh open at version 64, upgrades of hand-made older
 * files, and round trips of rows through four DAOs. Each test gets its database from
 * buildAsMainApp, which also records it in db so that close() after the test releases it. The
 * migration tests first write a raw SQLite file named appydb at an old version with
 * storedAtVersion, so the open finds an existing file and upgrades it instead of creating one.
 * LiveData queries are read through the await extension, which runs the main looper until Room
 * delivers a value.
 */
package com.garroro.datalayer.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.migrations.DatabaseMigrations
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestGroup
import app.model.Section
import app.model.ThemeGroup
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// MainApp is still under pending/ (README), so the plain Application hosts this test and the test
// builds the database the way MainApp.onCreate does.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppyDatabaseTest {

    /**
     * The Robolectric application, whose database path holds the appydb file that both the builder
     * and storedAtVersion use.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds only the latest build; a test that builds twice must close the earlier instance
     * itself, as opensAtVersion64AndReopensWithTheSameIdentity does.
     */
    private var db: AppyDatabase? = null

    /**
     * Room chooses the chain of steps from the file's stored version; a version with no path makes
     * the open fail. Versions 9 and 39 are stepped over (8_10, 38_40), so a file stored at either
     * has no path. allowMainThreadQueries lets the tests' blocking DAO calls run on the test
     * thread.
     */
    private fun buildAsMainApp(): AppyDatabase = Room.databaseBuilder(context, AppyDatabase::class.java, "appydb")
        .addMigrations(
            DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
            DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_10,
            DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12,
            DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14,
            DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
            DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18,
            DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20,
            DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22,
            DatabaseMigrations.MIGRATION_22_23, DatabaseMigrations.MIGRATION_23_24,
            DatabaseMigrations.MIGRATION_24_25, DatabaseMigrations.MIGRATION_25_26,
            DatabaseMigrations.MIGRATION_26_27, DatabaseMigrations.MIGRATION_27_28,
            DatabaseMigrations.MIGRATION_28_29, DatabaseMigrations.MIGRATION_29_30,
            DatabaseMigrations.MIGRATION_30_31, DatabaseMigrations.MIGRATION_31_32,
            DatabaseMigrations.MIGRATION_32_33, DatabaseMigrations.MIGRATION_33_34,
            DatabaseMigrations.MIGRATION_34_35, DatabaseMigrations.MIGRATION_35_36,
            DatabaseMigrations.MIGRATION_36_37, DatabaseMigrations.MIGRATION_37_38,
            DatabaseMigrations.MIGRATION_38_40, DatabaseMigrations.MIGRATION_40_41,
            DatabaseMigrations.MIGRATION_41_42, DatabaseMigrations.MIGRATION_42_43,
            DatabaseMigrations.MIGRATION_43_44, DatabaseMigrations.MIGRATION_44_45,
            DatabaseMigrations.MIGRATION_45_46, DatabaseMigrations.MIGRATION_46_47,
            DatabaseMigrations.MIGRATION_47_48, DatabaseMigrations.MIGRATION_48_49,
            DatabaseMigrations.MIGRATION_49_50, DatabaseMigrations.MIGRATION_50_51,
            DatabaseMigrations.MIGRATION_51_52, DatabaseMigrations.MIGRATION_52_53,
            DatabaseMigrations.MIGRATION_53_54, DatabaseMigrations.MIGRATION_54_55,
            DatabaseMigrations.MIGRATION_55_56, DatabaseMigrations.MIGRATION_56_57,
            DatabaseMigrations.MIGRATION_57_58, DatabaseMigrations.MIGRATION_58_59,
            DatabaseMigrations.MIGRATION_59_60, DatabaseMigrations.MIGRATION_60_61,
            DatabaseMigrations.MIGRATION_61_62, DatabaseMigrations.MIGRATION_62_63,
            DatabaseMigrations.MIGRATION_63_64)
        .allowMainThreadQueries()
        .build()
        .also { db = it }

    @After
    fun close() {
        // In steps36To38KeepTheFlagsOnTheRebuiltWidgets db stays null, so nothing is closed here;
        // that test closes its own helper.
        db?.close()
    }

    /** Waits for the first value a Room LiveData computes on its background executor. */
    private fun <T> LiveData<T>.await(): T? {
        // Two flags are needed so that a delivered null can be told apart from no delivery.
        var value: T? = null
        var set = false
        // Room computes the value on a background thread and posts it to the main looper, so the
        // observer only runs when that looper is idled below.
        observeForever { value = it; set = true }
        val end = System.currentTimeMillis() + 5000
        // After 5 seconds with no delivery the loop ends and null is returned, so the assertion
        // fails instead of the test hanging.
        while (!set && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value
    }

    @Test
    fun opensAtVersion64AndReopensWithTheSameIdentity() {
        val first = buildAsMainApp()
        // Reading writableDatabase makes Room create the file at the schema version.
        assertEquals(64, first.openHelper.writableDatabase.version)
        first.close()
        // The second open compares room_master_table with the identity hash of AppyDatabase_Impl.
        assertEquals(64, buildAsMainApp().openHelper.writableDatabase.version)
    }

    @Test
    fun migratesAVersion5DatabaseTo64() {
        // The version-5 file holds only these two empty tables; every other table that v64 has
        // must be created by the migration steps themselves.
        storedAtVersion(5,
            "CREATE TABLE `Invitations` (`wedding_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `wedding_code` TEXT NOT NULL, `sign_in_email` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `wedding_color` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `auth_v` TEXT NOT NULL, `uid` TEXT NOT NULL, `is_admin` INTEGER NOT NULL, `wedding_name` TEXT NOT NULL, PRIMARY KEY(`wedding_id`))",
            "CREATE TABLE `Sections` (`section_id` INTEGER NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`section_id`))")
        // Room runs the 57 steps and then checks every table against the v64 schema.
        val migrated = buildAsMainApp().openHelper.writableDatabase
        assertEquals(64, migrated.version)
        // foreign_key_check returns one row for each row that breaks a foreign key, so a count of
        // 0 means there are none.
        migrated.query("PRAGMA foreign_key_check").use { assertEquals(0, it.count) }
    }

    /**
     * This test runs only the steps from 36 to 38, through a plain open helper rather than Room,
     * so no schema check runs and the foreign keys can be read right after the upgrade.
     */
    @Test
    fun steps36To38KeepTheFlagsOnTheRebuiltWidgets() {
        storedAtVersion(36,
            "CREATE TABLE `rsvp_widgets` (`rsvp_widget_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `title2` TEXT, `text` TEXT, `enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL DEFAULT 0, `guest_id` INT, PRIMARY KEY(`rsvp_widget_id`))",
            "CREATE TABLE `rsvp_widget_flags` (`rsvp_widget_flag_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, PRIMARY KEY(`rsvp_widget_flag_id`), FOREIGN KEY(widget_id) REFERENCES rsvp_widgets(rsvp_widget_id) ON DELETE CASCADE)",
            "CREATE TABLE `rsvp_widget_choices` (`rsvp_widget_choice_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `tally` INTEGER, `chosen` INTEGER, PRIMARY KEY(`rsvp_widget_choice_id`), FOREIGN KEY(widget_id) REFERENCES rsvp_widgets(rsvp_widget_id) ON DELETE CASCADE)")
        // SQLite's own default since 3.26 (legacy_alter_table off): a table's rename renames the foreign keys naming it too.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name("appydb")
            .callback(object : SupportSQLiteOpenHelper.Callback(38) {
                override fun onConfigure(db: SupportSQLiteDatabase) = db.execSQL("PRAGMA legacy_alter_table=OFF")
                // Left empty because the file already exists at version 36: opening with
                // Callback(38) calls onUpgrade(36, 38), not onCreate.
                override fun onCreate(db: SupportSQLiteDatabase) {}
                // Ignores the versions it is given and always runs both steps, which matches only
                // because the file was written at version 36.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    DatabaseMigrations.MIGRATION_36_37.migrate(db)
                    DatabaseMigrations.MIGRATION_37_38.migrate(db)
                }
            }).build())
        // foreign_key_list returns one row per foreign-key column; the test reads only the first
        // row's target table.
        helper.writableDatabase.query("PRAGMA foreign_key_list(rsvp_widget_flags)").use {
            it.moveToFirst()
            assertEquals("rsvp_widgets", it.getString(it.getColumnIndexOrThrow("table")))
        }
        helper.close()
    }

    /** The app's database file as an older version of the app left it: [tables] created, at [version]. */
    private fun storedAtVersion(version: Int, vararg tables: String) {
        // getDatabasePath gives the same path Room uses for the name appydb; mkdirs creates the
        // databases folder when it does not exist yet.
        val file = context.getDatabasePath("appydb").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            tables.forEach { execSQL(it) }
            // This sets SQLite's user_version, which Room reads to decide which migrations to run.
            this.version = version
            close()
        }
    }

    @Test
    fun eventsRoundTrip() = runBlocking {
        val dao = buildAsMainApp().eventsDao()
        dao.setCurrentEvent(event(7))
        // The stored row comes back with isCurrent set, so the expected value is event(7) with
        // only that flag changed.
        assertEquals(event(7).copy(isCurrent = true), dao.getCurrentEvent())
        assertEquals(7, dao.observeEvents().await()?.id)
        dao.clearEvents()
        // After clearEvents there is no current event, and the query returns null rather than
        // throwing.
        assertNull(dao.getCurrentEvent())
    }

    @Test
    fun themesRoundTrip() = runBlocking {
        val dao = buildAsMainApp().themesDao()
        // Only the fourth and fifth lists are filled: the two themes and the two ThemeGroup pairs
        // (1, 4) and (2, 9).
        dao.updateData(listOf(), listOf(), listOf(), arrayListOf(theme(1, 5), theme(2, 3)),
            arrayListOf(ThemeGroup(1, 4), ThemeGroup(2, 9)), arrayListOf())
        // The order follows position: theme 2 (position 3) comes before theme 1 (position 5).
        assertEquals(listOf(2, 1), dao.observeSortedThemes().await()!!.map { it.id })
        // Group 4 gives back only theme 1, the theme paired with 4 in ThemeGroup(1, 4).
        assertEquals(listOf(theme(1, 5)), dao.observeThemesByGroup(4).await())
        // Group 9 matches only theme 2, and 11 is the value every theme() carries as its fifth
        // argument, so the search returns theme 2 alone.
        assertEquals(listOf(2), dao.observeThemeSearch(listOf(9), listOf(11)).await()!!.map { it.id })
    }

    @Test
    fun guestsRoundTrip() = runBlocking {
        val dao = buildAsMainApp().guestsDao()
        val guest = Guest(3, null, "Ana", "Lima", "ana@example.com", plusOne = 1, isChild = false, groupId = 8, position = 0)
        // The first list holds the group, the second the guest, and the fourth the single
        // GuestAccess row for guest 3 in group 8.
        dao.updateGuestStat(listOf(GuestGroup(8, "Family", 2)), listOf(guest), listOf(),
            listOf(GuestAccess(0, 3, 11, "Y", 100L, "Ana", "Lima", 8)))
        assertEquals(guest, dao.getGuestStat(3))
        // Guest 3 has groupId 8, so its choices resolve to the GuestGroup row 8.
        assertEquals(GuestGroup(8, "Family", 2), dao.observeGuestChoices(3).await())
        // Only the one GuestAccess row names guest 3, and its attend value is "Y".
        assertEquals(listOf("Y"), dao.observeGuestFlagsByGuest(3).await()!!.map { it?.attend })
        dao.deleteGuest(3)
        assertNull(dao.getGuestStat(3))
    }

    @Test
    fun sectionsRoundTrip() = runBlocking {
        val dao = buildAsMainApp().sectionsDao()
        // Section 2 is inserted first; getSections still returns 1 then 2. Here that order matches
        // both the ids and the last constructor argument.
        dao.updateData(listOf(Section(2, "Cover", MenuTypes.COVER, 1, 1), Section(1, "Home", MenuTypes.HOME, 1, 0)))
        assertEquals(listOf(1, 2), dao.getSections().await()!!.map { it.sectionId })
        // The lookup takes the type as the string "COVER", the form in which MenuTypes.COVER is
        // compared.
        assertEquals("Cover", dao.getSectionsByType("COVER").await()?.title)
    }

    /**
     * Only the id varies, so two calls with the same id are equal under the data class's equals,
     * as the copy() comparison in eventsRoundTrip relies on.
     */
    private fun event(id: Int) = MainEvent(id, 2, "WEDDING", "Ana & Rui", "AR24", "2024-06-01", null, "h4sh",
        "Europe/Lisbon", "A", "ana-rui", null, 5, false, true, false, true, true, false, false, null, null,
        true, "Ana", "ana-rui", 9, null, 1, false, null, null, "FREE", "ACTIVE")

    /**
     * Only id and position vary (with id * 10 in one field), which lets the theme tests predict
     * both the sort order and equality.
     */
    private fun theme(id: Int, position: Int) = Theme(id, null, "Theme $id", "s", 11, "a", "wm", "ws", "bg", 1,
        "classic", true, "round", "#111111", "#222222", "#333333", "#444444", null, "#555555", "#666666",
        "#777777", "#888888", "#999999", null, "#aaaaaa", id * 10, null, position, false)
}
