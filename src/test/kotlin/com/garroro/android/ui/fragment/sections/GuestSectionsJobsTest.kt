package com.garroro.android.ui.fragment.sections

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        app.openMenuRow(base, "RSVP")
        // RSVPGroupFragment lists Bea's group (/event/rsvp_subevent_guests) as RSVPsRepository stored it;
        // Bea's row is below Ada's: the user scrolls the list to it.
        var row = 0
        app.waitFor("Bea in the RSVP group list") {
            "Bea Lane" in app.shownTexts(base) ||
                false.also { (app.shownView(base, R.id.guests_list) as? RecyclerView)?.scrollToPosition(row++ % 3) }
        }
        // Her row in the list (the side menu shows her name as well).
        app.clickText(app.shownView(base, R.id.guests_list)!!, "Bea Lane")
        // The answer screen: a card per sub-event with her group's guests; Bea taps her RSVP button.
        app.waitFor("Bea's RSVP button on the answer screen") { beaRsvpButton(base) != null }
        // Her row lies below the card's start: she scrolls the answers down until the button shows.
        app.waitFor("Bea's RSVP button in view") {
            val button = beaRsvpButton(base)!!
            app.showsWhole(button) ||
                false.also { (app.shownView(base, R.id.sub_events_list) as RecyclerView).scrollBy(0, 200) }
        }
        app.clickText(beaRsvpButton(base)!!, "RSVP")
        app.clickText(app.dialog(), "Accept")
        app.waitFor("Bea's answer stored by /event/rsvp") { app.backend.rsvpAnswer(101, 501, 2001) == "Y" }
    }

    /** The RSVP button in the answer row that shows Bea's name. */
    private fun beaRsvpButton(base: Activity): View? {
        val list = app.shownView(base, R.id.sub_events_list) ?: return null
        fun find(v: View): View? {
            if (v is ViewGroup && v.findViewById<View>(R.id.guest_name)?.let { (it as TextView).text.toString() == "Bea Lane" && it.isShown } == true &&
                v.findViewById<View>(R.id.button)?.parent == v) return v.findViewById(R.id.button)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(list)
    }
}
