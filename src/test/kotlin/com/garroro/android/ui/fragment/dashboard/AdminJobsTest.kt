package com.garroro.android.ui.fragment.dashboard

import android.widget.EditText
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 28, 30-35: the host manages event guests from the dashboard (and a guest edits their own
// profile), against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /** The user taps [text] once the dashboard shows it (the tap scrolls it into view). */
    private fun scrollToAndClick(base: android.app.Activity, text: String) {
        app.waitForText(base, text)
        app.clickText(base, text)
    }

    /** The host opens event 101's guest list from the dashboard and its new-guest form. */
    private fun openNewGuestForm(): android.app.Activity {
        val base = app.openEventAsHost()
        app.openMenuRow(base, "Ada Lane")
        scrollToAndClick(base, "Guest list")
        scrollToAndClick(base, "Add a guest")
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
    fun newGuestWithoutANameShowsItsMessage() {
        val base = openNewGuestForm()
        app.type(base, R.id.email, "dora@example.com", submit = false)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the empty-field message") { (app.shownView(base, R.id.first_name) as EditText).error?.toString() == "This field cannot be empty" }
        assert(guests().none { it.get("email")?.takeIf { e -> !e.isJsonNull }?.asString == "dora@example.com" })
    }

    @Test
    fun adminSetsTheDefaultPlusOnes() {
        val base = app.openEventAsHost()
        app.openMenuRow(base, "Ada Lane")
        scrollToAndClick(base, "Guest list")
        // The plus-ones count (event 101: 0) opens the picker.
        app.tapView(base, R.id.plus_ones)
        app.clickText(app.dialog(), "2")
        app.clickText(app.dialog(), "OK")
        app.waitFor("default_plusone stored") { app.backend.storedEvent(101).get("default_plusone").asInt == 2 }
    }

    @Test
    fun guestEditsTheirProfileAndTurnsOffNotifications() {
        val base = app.joinAsGuest()
        // The menu's dashboard row shows the signed-in person's name.
        app.openMenuRow(base, "Bea Lane")
        app.waitFor("Bea's profile from /guest/get") { (app.shownView(base, R.id.first_name) as? EditText)?.text?.toString() == "Bea" }
        app.type(base, R.id.last_name, "Moss", submit = false)
        flip(base, R.id.notifications_switch)
        app.clickText(app.dialog(), "Turn on notifications")
        app.waitFor("the profile and the setting stored") {
            val bea = guests().first { it.get("guest_id").asInt == 501 }
            bea.get("name_last").asString == "Moss" && bea.getAsJsonObject("notify").get("enabled").asString == "N"
        }
    }
}
