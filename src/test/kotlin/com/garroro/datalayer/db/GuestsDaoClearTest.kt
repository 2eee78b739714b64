package com.garroro.datalayer.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.model.GroupAccess
import app.model.GuestFilter
import app.model.GuestGroup
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// RSVPsRepository.clear empties the guest tables through GuestsDao.clear and deleteRsvps.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestsDaoClearTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val db: AppyDatabase = Room.inMemoryDatabaseBuilder(context, AppyDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() {
        db.close()
    }

    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("select count(*) from $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun clearEmptiesGroupsAccessAndFilters() = runBlocking {
        val dao = db.guestsDao()
        dao.insertGuestChoices(listOf(GuestGroup(8, "Family", 2)))
        dao.insertWidgets(listOf(GroupAccess(8, 11, 1)))
        dao.insertGuestFilter(GuestFilter("attend=Y", "Coming", 1))
        assertEquals(1, count("guest_groups"))
        assertEquals(1, count("group_access"))
        assertEquals(1, count("guest_filters"))
        dao.clear()
        assertEquals(0, count("guest_groups"))
        assertEquals(0, count("group_access"))
        assertEquals(0, count("guest_filters"))
    }

    @Test
    fun deleteRsvpsEmptiesRsvpWidgetsAndTheirChoices() = runBlocking {
        val subEvents = db.subEventsDao()
        subEvents.insertRsvpOnlyWidgets(listOf(RSVPWidgetOnly(5, "QUESTION_MC", 2, "Meal", null, null, true, 0, 11, 3)))
        subEvents.insertRsvpChoices(listOf(RSVPWidgetChoice(7, "Fish", 0, 5, null, null, 3)))
        assertEquals(1, count("rsvp_widgets"))
        assertEquals(1, count("rsvp_widget_choices"))
        db.guestsDao().deleteRsvps()
        assertEquals(0, count("rsvp_widgets"))
        assertEquals(0, count("rsvp_widget_choices"))
    }
}
