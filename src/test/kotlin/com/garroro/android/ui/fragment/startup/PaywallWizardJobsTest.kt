package com.garroro.android.ui.fragment.startup

import android.app.Activity
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import com.garroro.android.ui.fragment.dashboard.ThemeFragment
import com.garroro.android.ui.fragment.mainScreen.LetThePartyBeginFragment
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.garroro.android.ui.fragment.sections.MainLoopFragment
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.mainScreen.WizardNameFragment
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A purchase on the paywall that goes through opens the new-event wizard (name, theme, set-up steps), against the
// stand-in backend's seed (stubs/backend/seed.json) and the billing stand-in with the test's own products.
@RunWith(RobolectricTestRunner::class)
class PaywallWizardJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /** Buys access for event 102, renames it and saves the first theme; returns the activity and the theme picked. */
    private fun buyRenameAndSaveATheme(): Pair<Activity, Int> {
        Purchases.sharedInstance.setOfferingsForTest(offerings())
        Purchases.sharedInstance.setPaidForTest("account_access")
        val base = app.openEventAsHost(102, "Ada turns 40", paid = false)
        app.waitForText(base, "€4.99 / month", 30)
        app.clickText(base, "€4.99 / month")

        val wizard = app.shownFragment(base, WizardNameFragment::class.java)
        assertEquals("Ada turns 40", wizard.binding.bioEditor.text.toString())
        // The purchase was made for the host's account and this event.
        assertEquals("102", Purchases.sharedInstance.subscriberAttributes["event_id"])

        // The host renames the event and goes on (the name's label, shown from three letters on).
        wizard.binding.bioEditor.setText("Ada at forty")
        app.tap(wizard.binding.nameLabel)
        val themes = app.shownFragment(base, ThemesFragment::class.java)
        assertEquals("Ada at forty", app.backend.storedEvent(102).get("name").asString)

        // The host picks a theme and saves it; the new event goes on to its first steps and the set-up wizard.
        app.waitFor("the theme cards") { themes.binding.themesList.layoutManager?.findViewByPosition(0) != null }
        val picked = themes.themesAdapter.themes[0].id
        app.tap(themes.binding.themesList.layoutManager!!.findViewByPosition(0)!!.findViewById<android.view.View>(R.id.circle_inner)!!)
        app.shownFragment(base, ThemeFragment::class.java)
        app.tapView(base, R.id.toolbar_right)
        return base to picked
    }

    @Test
    fun aCompletedPurchaseOpensTheWizardThroughNameThemeAndSetUpToTheEvent() {
        val (base, picked) = buyRenameAndSaveATheme()
        val steps = app.shownFragment(base, WizardFragment::class.java)
        assertEquals(picked, app.backend.storedEvent(102).get("theme_id").asInt)
        // The host goes through the set-up steps keeping what they show (code, website, the party, guests, sections,
        // contacts later), then lands on the event.
        repeat(7) {
            val was = steps.stage
            app.tap(steps.binding.next)
            app.waitFor(base, "the step after $was") { steps.stage > was }
        }
        assertEquals("Ada at forty", app.backend.storedEvent(102).getAsJsonArray("subevents")[0].asJsonObject.get("name").asString)
        app.tap(steps.binding.next)
        app.shownFragment(base, MainLoopFragment::class.java)
    }

    @Test
    fun backOnTheFirstStepsScreenStaysOnTheTheme() {
        val base = buyRenameAndSaveATheme().first
        app.shownFragment(base, LetThePartyBeginFragment::class.java)
        base.onBackPressed()
        app.shownFragment(base, ThemeFragment::class.java)
        // The screen's dots and its move on to the wizard were due 1.5 s after it opened.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        app.shownFragment(base, ThemeFragment::class.java)
    }

    companion object {
        fun offerings() = Offerings(mapOf("account_access" to Offering("account_access", listOf(
            Package("\$rc_monthly", StoreProduct("monthly", Price("€4.99", 4_990_000, "EUR"))),
            Package("\$rc_annual", StoreProduct("annual", Price("€39.99", 39_990_000, "EUR")))))))
    }
}
