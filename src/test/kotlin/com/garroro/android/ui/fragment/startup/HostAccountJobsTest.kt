package com.garroro.android.ui.fragment.startup

import android.app.Activity
import android.view.View
import com.garroro.android.AppDriver
import com.garroro.android.MainApp
import com.garroro.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The host's account, against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class HostAccountJobsTest {
    private val app = AppDriver()
    private val db get() = MainApp.requireInstance().database

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun hostSignsInAndSeesTheirEvents() {
        val start = signIn("host@example.com", "host-pass")
        app.waitForText(start, "Ada & Sam")
        app.waitForText(start, "Ada turns 40")
    }

    @Test
    fun hostPicksAnEventAndItOpens() {
        val start = signIn("host@example.com", "host-pass")
        app.waitForText(start, "Ada turns 40")
        app.clickText(start, "Ada turns 40")

        val base = app.openBaseActivity(start)
        // The host's event is unpaid and their membership free: BaseActivity opens on the paywall.
        app.waitFor("the paywall") { base.findViewById<View>(R.id.terms)?.isShown == true }
        assertEquals(102, db.eventsDao().getCurrentEvent()!!.id)
    }

    @Test
    fun hostSignsOutOfTheAccount() {
        val start = signIn("host@example.com", "host-pass")
        app.waitForText(start, "Ada & Sam")
        app.settle()
        app.clickText(start, "Sign out")

        app.waitFor("the start screen") { "Sign in" in app.shownTexts(start) && "Ada & Sam" !in app.shownTexts(start) }
        db.query("select count(*) from accounts", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Test
    fun hostEditsTheAccountProfile() {
        val start = signIn("host@example.com", "host-pass")
        app.waitForText(start, "Ada & Sam")
        app.clickText(start, "My account")
        app.waitFor("the profile") { start.findViewById<android.widget.EditText>(R.id.first_name)?.text?.toString() == "Ada" }
        // The user types once the account's loads have ended (each stored account fills the fields again and hides Save).
        app.settle()
        app.type(start, R.id.first_name, "Adaline", submit = false)
        // Save: the check mark the profile shows once a field changed (performClick: a tap at its
        // centre lands on a view the profile layout lays over it).
        val host = (start as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        val profile = host.childFragmentManager.primaryNavigationFragment as AccountProfileFragment
        app.waitFor("the save mark") { profile.binding.clearIcon.isShown && profile.binding.clearIcon.width > 0 }
        profile.binding.clearIcon.performClick()

        app.waitForText(start, "Sign out")
        val saved = runBlocking {
            val network = MainApp.requireInstance().network
            val login = network.userLoginAsync(email = "host@example.com", password = "host-pass").result!!
            network.userProfileAsyncDefault(authv = login.authv, uid = login.uid!!).result!!.user
        }
        assertEquals("Adaline", saved.name_first)
        assertEquals("Lane", saved.name_last)
    }

    @Test
    fun signInWithoutAPasswordAsksForTheAccountDetails() {
        val start = signIn("host@example.com", "")
        app.waitFor("the message") { "Please enter your account details" in app.shownTexts(app.dialog()) }
    }

    private fun signIn(email: String, password: String): Activity {
        val start = app.launch()
        // The start screen sets up its footer once the activity has found no stored event.
        app.waitFor("the sign-in link") { start.findViewById<View>(R.id.sign_in)?.hasOnClickListeners() == true }
        app.clickText(start, "Sign in")
        app.type(start, R.id.email, email, submit = false)
        app.type(start, R.id.password, password)
        return start
    }
}
