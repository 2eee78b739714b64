package com.garroro.android.ui.base

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.content.Intent
import androidx.lifecycle.Observer
import app.model.WeddingInvitation
import com.garroro.android.AppDriver
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.isEventPaid
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.fragment.startup.PaymentRequestFragment
import com.garroro.android.ui.fragment.startup.PaywallWizardJobsTest
import com.revenuecat.purchases.Purchases
import org.robolectric.shadows.ShadowToast
import com.garroro.android.ui.fragment.startup.buyMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// BaseActivity's paywall, push and deep-link routing and sign-out, against the
// stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class BaseActivityJobsTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own driver and backend.
     */
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun hostSignsOutAndTheEventIsSavedAmongTheInvitations() {
        val base = app.openEventAsHost()
        app.waitForText(base, "Ada & Sam", 30)
        app.openMenuRow(base, "SWITCH EVENT")
        app.clickText(app.dialog(), "Yes")

        val next = app.nextStarted(base)
        assertEquals(StartScreenActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("go_to_invitations", false))
        // The saved invitation keeps the event's name where the invitation lists read it, and its slug as the code.
        var saved: List<WeddingInvitation>? = null
        // There is no lifecycle owner here, so observeForever is used. The list arrives
        // asynchronously, and waitFor polls until event 101 appears in it.
        MainApp.requireInstance().database.favoritesDao().observeFavorites().observeForever(Observer { saved = it })
        app.waitFor("the saved invitation") { saved?.any { it.weddingId == 101 } == true }
        val invitation = saved!!.first { it.weddingId == 101 }
        assertEquals("Ada & Sam", invitation.weddingName)
        assertEquals("ada-and-sam", invitation.weddingCode)
    }

    @Test
    fun pushNotificationOpensTheGuestsRsvp() {
        // Closing the guest's screen and draining its queued intents leaves only the launch's
        // intents for nextStarted.
        app.close(app.joinAsGuest())
        UsersRepository.email = ""
        drainStarted()

        // The notification_view extra rsvp is expected to come back as the path /rsvp in the next
        // intent's data.
        val start = app.launch { putExtra("notification_view", "rsvp") }
        val next = app.nextStarted(start)
        assertEquals(Uri.parse("/rsvp"), next.data)
        val base = app.open(next)
        // The guest's RSVP opens on top of the event (BaseActivity.onDataLoaded), and the link is used up.
        app.waitFor("the RSVP screen", 30) { currentScreen(base)?.javaClass?.simpleName == "RSVPGroupFragment" }
        assertNull(base.intent.data)
    }

    @Test
    fun viewLinkOutsideTheAppsPathsIsIgnored() {
        app.close(app.joinAsGuest())
        UsersRepository.email = ""
        drainStarted()

        // A VIEW link whose path the app does not route yields a next intent that carries no data.
        val start = app.launch { action = Intent.ACTION_VIEW; data = Uri.parse("https://example.com/nowhere") }
        val next = app.nextStarted(start)
        assertNull(next.data)
    }

    @Test
    fun unpaidEventShowsThePaywallAndABuyAttemptLeavesItUnpaid() {
        // The store offers the products, but the billing stand-in completes no purchase (nothing paid for).
        Purchases.sharedInstance.setOfferingsForTest(PaywallWizardJobsTest.offerings())
        // Event 102 is opened unpaid, so the paywall, marked by its terms view, must show before
        // the buy button can be tapped.
        val base = app.openEventAsHost(102, "Ada turns 40", paid = false)
        app.waitFor("the paywall", 30) { base.findViewById<View>(R.id.terms)?.isShown == true }
        val paywall = currentScreen(base) as PaymentRequestFragment
        app.waitForText(base, "€4.99 / month")
        assertTrue(paywall.binding.buyMonth.isEnabled)
        app.clickText(base, "€4.99 / month")
        // Idling runs the purchase attempt. With no store, the screen stays on the paywall, the
        // event stays unpaid and a toast gives the reason.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(currentScreen(base) is PaymentRequestFragment)
        assertFalse((base as BaseActivity).mainEvent.isEventPaid())
        assertEquals("No store is available to this build", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoSessionBaseActivityHandsOverToTheStartScreen() {
        // As when Android brings back the event's screen for a user who has no session, and nothing is stored.
        val base = org.robolectric.Robolectric.buildActivity(BaseActivity::class.java).create().get()
        // With no session, the activity starts the start screen and finishes itself during create.
        assertEquals(StartScreenActivity::class.java.name, app.nextStarted(base).component!!.className)
        assertTrue(base.isFinishing)
    }

    private fun drainStarted() {
        // Each read pops one queued intent, and the empty loop body repeats until none is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }
    }

    /**
     * The shown screen is the primary navigation fragment of the nav host's child manager. The !!
     * fails the test if the host is missing, while the screen itself may be null.
     */
    private fun currentScreen(base: Activity) = (base as BaseActivity).supportFragmentManager
        .findFragmentById(R.id.my_base_host_fragment)!!.childFragmentManager.primaryNavigationFragment
}
