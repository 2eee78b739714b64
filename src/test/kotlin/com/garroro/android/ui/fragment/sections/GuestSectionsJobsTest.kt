package com.garroro.android.ui.fragment.sections

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Jobs 15-20: a guest who joined event 101 with its code moves through its sections, against the
// stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class GuestSectionsJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun guestViewsTheEventHome() {
        val base = joinAsBea()
        // Theme 7 shows the date (app_date_show YES) in its cover-date font, which capitalizes.
        app.waitForText(base, "JUNE 12, 2027")
    }

    @Test
    fun guestReadsTheWelcomeText() {
        val base = joinAsBea()
        openMenuRow(base, "WELCOME")
        // The welcome page's own message (the menu row shows the same text under its title).
        app.waitFor("the welcome page's message") { (app.shownView(base, R.id.message) as? TextView)?.text?.toString() == "Welcome to our wedding." }
    }

    @Test
    fun guestBrowsesTheSchedule() {
        val base = joinAsBea()
        openMenuRow(base, "SCHEDULE")
        app.waitFor("the sub-event list from /subevents/get") {
            val list = app.shownView(base, R.id.sub_events_list)
            list != null && "Ceremony" in app.shownTexts(list)
        }
    }

    /** Opens the side menu (the menu button) and taps the row showing [title]. */
    private fun openMenuRow(base: Activity, title: String) {
        val activity = base as BaseActivity
        activity.binding.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        app.waitFor("the menu row $title") { title in app.shownTexts(activity.binding.recyclerList) }
        app.clickText(activity.binding.recyclerList, title)
    }

    /** Bea joins event 101 with its code and her e-mail; BaseActivity opens on the event home. */
    private fun joinAsBea(): Activity {
        val start = app.launch()
        app.waitForText(start, "Enter code")
        app.clickText(start, "Enter code")
        app.type(start, R.id.code, "garden24")
        app.type(start, R.id.email, "bea@example.com")
        val base = app.openBaseActivity(start)
        app.waitForText(base, "Ada & Sam")
        return base
    }
}
