package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestFilter
import app.model.GuestGroup
import app.model.GroupAccess
import app.model.SubEventDetails
import com.garroro.datalayer.db.dto.SubEvent

@Dao
interface GuestsDao {

    @Transaction
    @Query("SELECT * FROM GuestAccess")
    suspend fun getAllGuests(): List<GuestAccess>

    /**
     * Matches the id inside the JSON stat column, not the id column. Rows whose stat lacks '$.id'
     * never match.
     */
    @Query("SELECT * FROM GUEST WHERE JSON_EXTRACT(stat, '$.id') =:id")
    fun observeGuest(id: Int): LiveData<Guest?>

    /**
     * When several rows share the id and last name, the one with the newest JSON timestamp wins.
     */
    @Transaction
    @Query("""
    SELECT * FROM GUEST 
    WHERE JSON_EXTRACT(stat, '$.id') = :id 
    AND 
    JSON_EXTRACT(stat, '$.lastName') = :lastName ORDER BY JSON_EXTRACT(stat, '$.timestamp') DESC LIMIT 1
""")
    fun observeGuestByName(id: Int, lastName: String): LiveData<Guest?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuestFilter(filter: GuestFilter)

    @Delete
    suspend fun deleteGuestFilter(filter: GuestFilter)

    @Query("DELETE FROM GuestFilter")
    suspend fun deleteGuestFilters()



    /**
     * SQLite's default binary collation sorts uppercase before lowercase, so names are not ordered
     * case-insensitively.
     */
    @Query("""
    SELECT * FROM GUEST
    ORDER 
    BY JSON_EXTRACT(stat, '$.firstName') ASC, 
    JSON_EXTRACT(stat, '$.lastName') ASC""")
    fun observeGuestsOrdered(): LiveData<List<Guest>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuests(guests: List<Guest>)

    /**
     * Not suspend, so it blocks. Room rejects it on the main thread unless the database allows
     * main-thread queries.
     */
    @Query("DELETE FROM GUEST")
    fun deleteAll()



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuestChoices(choices: List<GuestGroup>)

    @Query("SELECT * FROM GuestGroup WHERE JSON_EXTRACT(group_choice, '$.guestId') = :guestId ORDER BY JSON_EXTRACT(group_choice, '$.order') ASC")
    fun observeGuestChoices(guestId: Int): LiveData<GuestGroup?>

    @Query("SELECT * FROM GuestGroup")
    fun observeAllGuestChoices(): LiveData<List<GuestGroup?>>

    @Query("DELETE FROM GuestGroup")
    suspend fun deleteGuestChoices()



    /**
     * Newest by the JSON timestamp. Any rows beyond the first are dropped.
     */
    @Query("SELECT * FROM GuestAccess WHERE JSON_EXTRACT(guest_flag, '$.guestId') = :guestId ORDER BY JSON_EXTRACT(guest_flag, '$.timestamp') DESC LIMIT 1")
    fun observeLatestGuestFlagByGuest(guestId: Int): LiveData<GuestAccess>

    @Query("SELECT * FROM GuestAccess WHERE JSON_EXTRACT(guest_flag, '$.guestId') = :guestId ORDER BY JSON_EXTRACT(guest_flag, '$.timestamp')")
    fun observeGuestFlagsByGuest(guestId: Int): LiveData<List<GuestAccess?>>

    @Query("SELECT * FROM GuestAccess")
    fun observeLatestGuestFlags(): LiveData<List<GuestAccess>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuestFlag(location: GuestAccess)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuestFlags(data: List<GuestAccess>)

    @Update
    suspend fun updateGuestFlags(data: List<GuestAccess>)

    @Query("DELETE FROM GuestAccess")
    suspend fun deleteGuestFlags()

    @Query("delete from guest_access where guest_id=:guestId")
    suspend fun deleteAccessesForGuest(guestId: Int)

    /**
     * Same delete as deleteGuestFlags, but blocking rather than suspend.
     */
    @Query("DELETE FROM GuestAccess")
    fun clearGuestFlags()

    @Transaction
    @Query("SELECT * FROM GUEST WHERE JSON_EXTRACT(stat, '$.id') =:id")
    suspend fun getGuestStat(id: Int): Guest?

    @Query("DELETE FROM GUEST WHERE id = :id")
    suspend fun deleteGuest(id: Int)

    @Query("SELECT COUNT(*) FROM GuestAccess")
    fun observeGuestFlagCount(): LiveData<Int>

    /**
     * Empties the groups, their access rows and the saved filters in one transaction; guests and
     * their access rows are left to deleteAll and deleteGuestFlags.
     */
    @Transaction
    suspend fun clear() {
        deleteGuestChoices()
        deleteWidgets()
        deleteGuestFilters()
    }

    /**
     * Empties rsvp_widgets; the flags and choices of those widgets go with them.
     */
    @Query("DELETE FROM rsvp_widgets")
    suspend fun deleteRsvps()


    @Query("SELECT COUNT(*) FROM GUEST")
    fun observeGuestCount(): LiveData<Int>


    /**
     * Uses the id column, not the JSON id, to pick the newest.
     */
    @Transaction
    @Query("SELECT * FROM GUEST ORDER BY id DESC LIMIT 1")
    fun observeLatestGuestStat(): LiveData<Guest?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWidgets(widgets: List<GroupAccess>)

    @Query("DELETE FROM GroupAccess")
    suspend fun deleteWidgets()

    @Query("SELECT * FROM GroupAccess WHERE id = :id LIMIT 1")
    fun observeWidgetById(id: Int): LiveData<GroupAccess?>

    @Query("SELECT * FROM GroupAccess")
    fun observeWidgets(): LiveData<List<GroupAccess>>


    /**
     * All four tables are emptied, then refilled, in one transaction. Observers see only the final
     * state, and a failed insert rolls back to the old data. guestFlags go into GroupAccess and
     * flagTypes into GuestAccess.
     */
    @Transaction
    suspend fun updateGuestStat(
        guestChoices: List<GuestGroup>,
        guests: List<Guest>,
        guestFlags: List<GroupAccess>,
        flagTypes: List<GuestAccess>
    ) {
        deleteGuestChoices()
        deleteAll()           // clear stat
        deleteWidgets()       // clear widgets
        deleteGuestFlags()    // clear flags

        insertGuestChoices(guestChoices)
        insertGuests(guests)
        insertWidgets(guestFlags)
        insertGuestFlags(flagTypes)
    }

    /**
     * The guests who have access to the sub-event, by name.
     */
    @Query("SELECT * FROM guests WHERE id IN (SELECT guest_id FROM guest_access WHERE sub_event_id = :subEventId) ORDER BY first_name ASC, last_name ASC")
    fun getSubEventGuests(subEventId: Int): LiveData<List<Guest>>

    /**
     * Every sub-event, by position: the rows of a group's access screen, each checked or not by
     * the group's access rows. The same rows as SubEventsDao.observeAllSubEvents.
     */
    fun observeSubEvents(groupId: Int): LiveData<List<SubEvent>>

    /** The sub-events the group has access to. */
    @Query("SELECT * FROM group_access WHERE group_id = :groupId")
    fun observeGroupAccess(groupId: Int): LiveData<List<GroupAccess>>

    /** The sub-events the guest has access to. */
    @Query("SELECT * FROM guest_access WHERE guest_id = :guestId")
    fun observeGuestAccess(guestId: Int): LiveData<List<GuestAccess>>

    /**
     * Every sub-event, by position: the rows of a guest's access screen, each checked or not by
     * the guest's access rows. The same rows as SubEventsDao.observeAllSubEvents.
     */
    fun observeGuestSubEvents(guestId: Int): LiveData<List<SubEvent>>

    /** The saved guest filters. */
    @Query("SELECT * FROM guest_filters")
    fun observeGuestFilters(): LiveData<List<GuestFilter>>

    /** How many guests have access to at least one sub-event. */
    @get:Query("SELECT COUNT(*) FROM guests WHERE id IN (SELECT guest_id FROM guest_access)")
    val applicableGuests: LiveData<Int>

    /**
     * The guests of the sub-event whose answer there is attend ("Y", "N", "M" or "x"), by name; a
     * null attend gives every guest of the sub-event.
     */
    @Query("SELECT * FROM guests WHERE id IN (SELECT guest_id FROM guest_access WHERE sub_event_id = :subEventId AND (:attend IS NULL OR attend = :attend)) ORDER BY first_name ASC, last_name ASC")
    fun getStat(subEventId: Int, attend: String?): LiveData<List<Guest>>

    /**
     * Every sub-event by position, each with its guest_access rows (the answers of its guests): the
     * cards of the RSVP answer screen.
     */
    @Transaction
    @Query("SELECT * FROM sub_events ORDER BY position")
    fun observeSubEventDetails(): LiveData<List<SubEventDetails>>
}
