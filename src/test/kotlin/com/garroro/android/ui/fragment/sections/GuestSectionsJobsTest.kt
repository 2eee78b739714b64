package com.garroro.android.ui.fragment.sections

import android.app.Activity
import android.widget.TextView
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.shownFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A guest who joined event 101 with its code moves through its sections, against the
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
    fun guestReadsAStory() {
        // The guest's profile comes late, so a stories load may start before BaseActivity hands the event on (onDataLoaded);
        // the first answer arrives last, and the page shows what it says (the message, were any load refused).
        app.backend.delayForTest("/guest/get", 1500)
        app.backend.answerLastForTest("/stories/get")
        val base = app.joinAsGuest()
        app.openMenuRow(base, "OUR STORY")
        // The screen is titled as the section is named; the stories from /stories/get; tapping one opens its page in the story gallery.
        val stories = app.shownFragment(base, StoriesFragment::class.java)
        app.waitFor("the section's title") { stories.binding.titleView.text.toString().equals("Our Story", true) }
        app.settle()
        assertFalse(stories.binding.emptyText.isShown)
        app.clickText(app.listRow(base, R.id.stories_list, "How we met"), "How we met")
        app.waitFor(base, "the story's text") { (app.shownView(base, R.id.text) as? TextView)?.text?.toString() == "At a garden party in 2019." }
    }

    @Test
    fun guestBrowsesTheSchedule() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "SCHEDULE")
        app.waitFor("the sub-event list from /subevents/get") {
            val list = app.shownView(base, R.id.sub_events_list)
            list != null && "Ceremony" in app.shownTexts(list)
        }
        // The ceremony's own page shows its details (its venue) in its widget list.
        app.clickText(app.shownView(base, R.id.sub_events_list)!!, "Ceremony")
        val page = app.shownFragment(base, SubEventFragment::class.java)
        app.waitFor("the ceremony's page") { "Rose Garden" in app.shownTexts(page.binding.list) }
    }

    @Test
    fun guestAnswersTheRsvp() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "RSVP")
        // RSVPGroupFragment lists Bea's group (/event/rsvp_subevent_guests) as RSVPsRepository stored it;
        // her row opens the answer screen, a card per sub-event with her group's guests.
        tapGroupRow(base, "Bea Lane")
        val answers = app.shownFragment(base, com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment::class.java)
        app.waitFor("the answer screen titled as the section") { answers.binding.messageText.text.toString().equals("RSVP", true) }
        app.answerRsvp(base, "Bea Lane", "Accept")
        app.waitFor("Bea's answer stored by /event/rsvp") { app.backend.rsvpAnswer(101, 501, 2001) == "Y" }
    }

    /** Carl, alone in the group Friends, may answer the Ceremony and the Dinner; the start loads his list several times. */
    @Test
    fun carlDeclinesTheDinner() {
        val base = app.joinAsGuest("carl@example.com")
        app.openMenuRow(base, "RSVP")
        app.waitFor("Carl's row counting his two sub-events") { "2 events" in app.shownTexts(app.listRow(base, R.id.guests_list, "Carl Ode")) }
        tapGroupRow(base, "Carl Ode")
        app.waitForText(base, "Ceremony")
        // A card a sub-event, each once: the Dinner's lies below the Ceremony's.
        app.waitFor("two cards") { (app.shownView(base, R.id.sub_events_list) as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount == 2 }
        app.scrollListTo(base, R.id.sub_events_list, "Dinner")
        app.answerRsvp(base, "Carl Ode", "Decline", card = "Dinner")
        app.waitFor("Carl's answer stored by /event/rsvp") { app.backend.rsvpAnswer(101, 502, 2002) == "N" }
    }

    @Test
    fun guestAddsAPlusOne() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "RSVP")
        // Bea's group may bring one more guest (/event/rsvp_guests group_plusone): its row opens the plus-one form.
        tapGroupRow(base, "+1 additional guest")
        app.type(base, R.id.first_name, "Finn", submit = false)
        app.type(base, R.id.last_name, "Lane", submit = false)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the plus-one stored by /guest/add_plusone") {
            app.backend.storedEvent(101).getAsJsonArray("guests").map { it.asJsonObject }
                .any { it.get("name_first").asString == "Finn" && it.get("plusone_of")?.asInt == 501 }
        }
    }

    /** Taps the row showing [text] in the RSVP group list, once the user has scrolled to it. */
    private fun tapGroupRow(base: Activity, text: String) = app.clickText(app.listRow(base, R.id.guests_list, text), text)
}
