package com.garroro.android.ui.fragment.sections

import android.widget.TextView
import com.garroro.android.AppDriver
import com.garroro.android.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 15-20: a guest who joined event 101 with its code moves through its sections, against the
// stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class GuestSectionsJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun guestViewsTheEventHome() {
        val base = app.joinAsGuest()
        // Theme 7 shows the date (app_date_show YES) in its cover-date font, which capitalizes.
        app.waitForText(base, "JUNE 12, 2027")
    }

    @Test
    fun guestReadsTheWelcomeText() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "WELCOME")
        // The welcome page's own message (the menu row shows the same text under its title).
        app.waitFor("the welcome page's message") { (app.shownView(base, R.id.message) as? TextView)?.text?.toString() == "Welcome to our wedding." }
    }

    @Test
    fun guestBrowsesTheSchedule() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "SCHEDULE")
        app.waitFor("the sub-event list from /subevents/get") {
            val list = app.shownView(base, R.id.sub_events_list)
            list != null && "Ceremony" in app.shownTexts(list)
        }
    }

    @Test
    fun guestAnswersTheRsvp() {
        val base = app.joinAsGuest()
        app.openLowerMenuRow(base, "RSVP")
        // RSVPGroupFragment lists Bea's group (/event/rsvp_subevent_guests) as RSVPsRepository stored it.
        app.waitFor("Bea in the RSVP group list") { "Bea Lane" in app.shownTexts(base) }
    }
}
