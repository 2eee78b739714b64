package com.garroro.android.ui.fragment.startup

import com.garroro.android.AppDriver
import com.garroro.android.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 2-7 from the start screen, against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun guestJoinsWithTheEventCodeAndTheirEmail() {
        val start = app.launch()
        app.waitForText(start, "Enter code")
        app.clickText(start, "Enter code")
        app.type(start, R.id.code, "garden24")
        app.type(start, R.id.email, "bea@example.com")

        val base = app.openBaseActivity(start)
        app.waitForText(base, "Ada & Sam")
    }

    @Test
    fun emptyOrUnknownEventCodeShowsItsMessage() {
        val start = enterCode("")
        app.waitForText(start, "Please enter the code")
        app.type(start, R.id.code, "nope")
        app.waitForText(start, "This code is not valid")
    }

    @Test
    fun guestNotOnTheListRequestsAccess() {
        val start = enterCode("garden24")
        app.type(start, R.id.email, "eve@example.com")
        app.type(start, R.id.first_name, "Eve", submit = false)
        app.type(start, R.id.last_name, "New")
        app.type(start, R.id.input, "Bea's cousin")
        app.waitForText(start, "Your request has been sent to the hosts. You can sign in once they accept it.")
    }

    @Test
    fun adminSignsInWithAPassword() {
        val start = enterCode("garden24")
        app.type(start, R.id.email, "host@example.com")
        app.type(start, R.id.password, "host-pass")

        val base = app.openBaseActivity(start)
        // The host's event is unpaid and their membership free: BaseActivity opens on the paywall.
        app.waitFor("the paywall") { base.findViewById<android.view.View>(R.id.terms)?.isShown == true }
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val start = enterCode("garden24")
        app.type(start, R.id.email, "host@example.com")
        app.type(start, R.id.password, "wrong")
        app.waitForText(start, "This password is not valid")
        app.clickText(start, "Forgot your password?")
        app.clickText(app.dialog(), "Send")

        app.waitFor("the reset request") { app.backend.passwordResetRequests() == listOf("host@example.com") }
        app.waitFor("the success dialog") { "We sent you an email to reset your password" in app.shownTexts(app.dialog()) }
    }

    private fun enterCode(code: String): android.app.Activity {
        val start = app.launch()
        app.waitForText(start, "Enter code")
        app.clickText(start, "Enter code")
        app.type(start, R.id.code, code)
        return start
    }
}
