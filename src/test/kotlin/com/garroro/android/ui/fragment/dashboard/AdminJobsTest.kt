package com.garroro.android.ui.fragment.dashboard

import android.widget.EditText
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The host manages event guests from the dashboard (and a guest edits their own
// profile), against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /** The host opens event 101's guest list from the dashboard and its new-guest form. */
    private fun openNewGuestForm(): android.app.Activity {
        val base = app.openDashboardCell("Guest list")
        app.waitForText(base, "Add a guest")
        app.clickText(base, "Add a guest")
        return base
    }

    // A SwitchButton takes a tap as a click (performClick), as the host test's save mark does.
    private fun flip(base: android.app.Activity, id: Int) {
        app.waitFor("switch") { app.shownView(base, id) != null }
        app.shownView(base, id)!!.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun guests(eventId: Int = 101) = app.backend.storedEvent(eventId).getAsJsonArray("guests").map { it as JsonObject }

    @Test
    fun adminTurnsOnEditorModeAndGuestListMatch() {
        // Event 102 does not match guests by name yet.
        val base = app.openEventAsHost(102, "Ada turns 40")
        app.openMenuRow(base, "Ada Lane")
        app.waitForText(base, "Editor mode: off")
        flip(base, R.id.editor_mode_switch)
        app.waitForText(base, "Editor mode: on")
        flip(base, R.id.guests_match_switch)
        app.waitFor("guestlist_match stored") { app.backend.storedEvent(102).get("guestlist_match").asInt == 1 }
    }

    @Test
    fun adminAddsAGuest() {
        val base = openNewGuestForm()
        app.type(base, R.id.first_name, "Dora", submit = false)
        app.type(base, R.id.last_name, "Finch", submit = false)
        app.type(base, R.id.email, "dora@example.com", submit = false)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the new guest stored") { guests().any { it.get("email")?.takeIf { e -> !e.isJsonNull }?.asString == "dora@example.com" && it.get("name_first").asString == "Dora" } }
    }

    @Test
    fun adminAsksForAPasswordResetFromTheirProfile() {
        val base = app.openDashboardCell("My profile")
        // The reset goes to the e-mail the profile shows, once it has loaded.
        app.waitFor(base, "the host's profile") { (app.shownView(base, R.id.email) as? EditText)?.text?.toString() == "host@example.com" }
        app.tapView(base, R.id.reset_password)
        app.waitFor("the reset dialog") { app.shownTexts(app.dialog()).any { it.contains("host@example.com") } }
        app.clickText(app.dialog(), "Send")
        app.waitFor("the reset asked for (/user/pwreset)") { app.backend.passwordResetRequests() == listOf("host@example.com") }
    }

    @Test
    fun newGuestWithoutANameShowsItsMessage() {
        val base = openNewGuestForm()
        app.type(base, R.id.email, "dora@example.com", submit = false)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the empty-field message") { (app.shownView(base, R.id.first_name) as EditText).error?.toString() == "This field cannot be empty" }
        assert(guests().none { it.get("email")?.takeIf { e -> !e.isJsonNull }?.asString == "dora@example.com" })
    }

    @Test
    fun adminGroupsTwoGuests() {
        val base = openAllGuests()
        selectGuest(base, "Bea Lane")
        selectGuest(base, "Carl Ode")
        // The edit label opens the actions for the selection.
        app.clickText(base, "Edit")
        app.clickText(app.dialog(), "Group guests")
        app.waitFor("Bea and Carl in one group") { guests().filter { it.get("guest_id").asInt in listOf(501, 502) }.map { it.get("group_id").asInt }.distinct().size == 1 }
    }

    /** The select-all control on the full guest list selects every guest. */
    @Test
    fun adminSelectsAllGuests() {
        val base = openAllGuests()
        app.scrollListTo(base, R.id.guests_list, "Bea Lane")
        val all = app.shownFragment(base, GuestsAllFragment::class.java)
        app.tapView(base, R.id.add_button)
        app.waitFor("every guest selected") { all.adapter.guests.isNotEmpty() && all.adapter.selectedGuests.size() == all.adapter.guests.size }
    }

    @Test
    fun adminDeletesAGuestOnceConfirmed() {
        val base = openAllGuests()
        selectGuest(base, "Carl Ode")
        app.clickText(base, "Edit")
        app.clickText(app.dialog(), "Delete 1 guest")
        // Only delete asks first; nothing is deleted before the host confirms.
        app.waitFor("the confirmation") { "Delete guest" in app.shownTexts(app.dialog()) }
        assert(guests().any { it.get("guest_id").asInt == 502 })
        app.clickText(app.dialog(), "delete")
        app.waitFor("Carl deleted") { guests().none { it.get("guest_id").asInt == 502 } }
    }

    @Test
    fun adminSearchesTheGuestList() {
        val base = openAllGuests()
        app.scrollListTo(base, R.id.guests_list, "Bea Lane")
        app.type(base, R.id.search_input, "ode", submit = false)
        // The search matches first or last names, whatever the case: only Carl Ode is left.
        app.waitFor(base, "Carl alone in the list") { listsCarlAlone(base) }
    }

    @Test
    fun adminFiltersTheGuestList() {
        val base = openAllGuests()
        app.tapView(base, R.id.filter_icon)
        app.tapView(base, R.id.has_phone_number)
        app.waitForText(base, "1 of 3 guest")
        // Back on the list, the filter (stored in guest_filters) leaves Carl, the one guest with a phone.
        base.onBackPressed()
        app.waitFor(base, "Carl alone in the list") { listsCarlAlone(base) }
    }

    @Test
    fun adminGivesAGuestAPrivateSubEvent() {
        val base = openAllGuests()
        app.clickText(app.listRow(base, R.id.guests_list, "Bea Lane"), "Bea Lane")
        app.tapView(base, R.id.events)
        grantBrunchAndSave(base)
        app.waitFor("Bea's access stored") { guests().first { it.get("guest_id").asInt == 501 }.get("se_access")?.asJsonArray?.map { it.asInt } == listOf(2003) }
    }

    @Test
    fun adminAnswersForAGuest() {
        val base = app.openDashboardCell("RSVPs")
        // The ceremony's date opens its guests who have not answered yet (/admin/rsvp_subevent_guests).
        app.tap(app.find(app.listRow(base, R.id.rsvps_list, "Ceremony")) { it.id == R.id.date }!!)
        app.clickText(app.listRow(base, R.id.guests_list, "Carl Ode"), "Carl Ode")
        app.answerRsvp(base, "Carl Ode", "Accept")
        app.waitFor("Carl's answer stored") { app.backend.storedEvent(101).getAsJsonObject("rsvps")?.getAsJsonObject("502:2001")?.get("attend")?.asString == "Y" }
    }

    @Test
    fun adminGivesAGroupAPrivateSubEvent() {
        val base = openAllGuests()
        app.clickText(app.listRow(base, R.id.guests_list, "Bea Lane"), "Bea Lane")
        // The group's button on Bea's form opens her group's (Family's) sub-event access.
        app.tapView(base, R.id.plus_button)
        grantBrunchAndSave(base, scheduleLoad = true)
        app.waitFor("Family's access stored, its plus-ones kept") {
            app.backend.storedEvent(101).getAsJsonArray("groups").map { it as JsonObject }.first { it.get("id").asInt == 1 }.let { it.get("se_po")?.asJsonArray?.map { id -> id.asInt } == listOf(2003) && it.get("po").asInt == 1 }
        }
    }

    private fun listsCarlAlone(base: android.app.Activity) =
        app.shownView(base, R.id.guests_list)?.let { list -> app.shownTexts(list).filter { it.matches(Regex("(Ada|Bea|Carl) .*")) } } == listOf("Carl Ode")

    /**
     * On an access screen, switches on the private brunch (public sub-events have no switch) and saves; a schedule load
     * that ends meanwhile ([scheduleLoad]) leaves the switch as the host set it.
     */
    private fun grantBrunchAndSave(base: android.app.Activity, scheduleLoad: Boolean = false) {
        fun brunch() = app.find(app.listRow(base, R.id.sub_event_list, "Brunch")) { it.id == R.id.has_access } as android.widget.CompoundButton
        brunch().performClick()
        if (scheduleLoad) {
            com.garroro.android.repo.SubEventsRepository.loadFromNet()
            app.settle()
            assertTrue(brunch().isChecked)
        }
        app.tapView(base, R.id.toolbar_right)
    }

    /** The host opens event 101's full guest list (the arrow by the guest count on the guest-list overview). */
    private fun openAllGuests(): android.app.Activity {
        val base = app.openDashboardCell("Guest list")
        app.tapView(base, R.id.forward_total_guests)
        return base
    }

    /** Ticks the check box in the guest row whose name starts with [name]. */
    private fun selectGuest(base: android.app.Activity, name: String) {
        app.tap(app.find(app.listRow(base, R.id.guests_list, name)) { it.id == R.id.checkbox }!!)
    }

    @Test
    fun adminSetsTheDefaultPlusOnes() {
        val base = app.openDashboardCell("Guest list")
        // The plus-ones count (event 101: 0) opens the picker.
        app.tapView(base, R.id.plus_ones)
        app.clickText(app.dialog(), "2")
        // The highlight moves from the stored count to the one tapped.
        assertEquals(listOf(android.graphics.Color.WHITE, android.graphics.Color.LTGRAY), listOf("0", "2").map { n ->
            (app.find(app.dialog()) { it is android.widget.TextView && it.text.toString() == n }!!.background as android.graphics.drawable.ColorDrawable).color
        })
        app.clickText(app.dialog(), "OK")
        app.waitFor("default_plusone stored") { app.backend.storedEvent(101).get("default_plusone").asInt == 2 }
    }

    /** The phone's address book: one contact, Eve Stone, with a phone number. */
    class OneContactProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                addRow(arrayOf(7L, android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Eve Stone", "Eve", "Stone"))
                addRow(arrayOf(7L, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0107", null, null))
            }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun adminImportsAGuestFromTheContacts() {
        org.robolectric.Robolectric.setupContentProvider(OneContactProvider::class.java, android.provider.ContactsContract.AUTHORITY)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val base = app.openDashboardCell("Guest list")
        app.tapView(base, R.id.import_contact_text)
        app.tap(app.find(app.listRow(base, R.id.contacts_list, "Eve Stone")) { it.id == R.id.checkbox }!!)
        app.tapView(base, R.id.import_guests)
        app.waitFor(base, "Eve stored as a guest") { guests().any { it.get("name_first").asString == "Eve" && it.get("phone")?.takeIf { p -> !p.isJsonNull }?.asString == "+1 555 0107" } }
    }

    @Test
    fun guestEditsTheirProfileAndTurnsOffNotifications() {
        val base = app.joinAsGuest()
        // The menu's dashboard row shows the signed-in person's name.
        app.openMenuRow(base, "Bea Lane")
        app.waitFor("Bea's profile from /guest/get") { (app.shownView(base, R.id.first_name) as? EditText)?.text?.toString() == "Bea" }
        app.type(base, R.id.last_name, "Moss", submit = false)
        // Cancel puts the switch back without asking again.
        flip(base, R.id.notifications_switch)
        app.clickText(app.dialog(), "CANCEL")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        flip(base, R.id.notifications_switch)
        app.clickText(app.dialog(), "Turn on notifications")
        app.waitFor("the profile and the setting stored") {
            val bea = guests().first { it.get("guest_id").asInt == 501 }
            bea.get("name_last").asString == "Moss" && bea.getAsJsonObject("notify").get("enabled").asString == "N"
        }
    }
}
