package com.garroro.android.ui.fragment.startup

import com.garroro.android.AppDriver
import app.model.WeddingInvitation
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.InvitationsRepository
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Joining and signing in from the start screen, against the stand-in backend's seed (stubs/backend/seed.json). The request for
// access runs on to the host's Alerts in AdminSharingJobsTest.hostAcceptsAnAccessRequestAndSetsTheDigest.
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun guestJoinsWithTheEventCodeAndTheirEmail() {
        app.joinAsGuest()
    }

    @Test
    fun signedInGuestResumesIntoTheEventOnTheNextStart() {
        val start = app.enterCode("garden24")
        app.type(start, R.id.email, "bea@example.com")
        app.close(app.openBaseActivity(start))
        // A new process keeps nothing in memory; the event and the session are stored.
        UsersRepository.email = ""

        val again = app.launch()
        app.waitForText(app.openBaseActivity(again), "Ada & Sam")
    }

    @Test
    fun savedInvitationOpensItsEvent() {
        // The invitation a guest sign-in saves (SignInEmailFragment.onUserLoaded), without a current event.
        val login = runBlocking { MainApp.requireInstance().network.guestLoginAsync(101, "bea@example.com", "ada-and-sam", null, null) }
        InvitationsRepository.save(WeddingInvitation(101, "", "ada-and-sam", "bea@example.com", 0L, 0, 501,
            login.result!!.authv!!, "501", false, "Ada & Sam", null, System.currentTimeMillis()))

        // The start screen with the saved invitations, as sign-out opens it.
        val start = app.launch { putExtra("go_to_invitations", true) }
        app.waitForText(start, "Ada & Sam")
        app.clickText(start, "Ada & Sam")
        app.waitForText(app.openBaseActivity(start), "Ada & Sam")
    }

    @Test
    fun emptyOrUnknownEventCodeShowsItsMessage() {
        val start = app.enterCode("")
        app.waitForText(start, "Please enter the code")
        app.type(start, R.id.code, "nope")
        app.waitForText(start, "This code is not valid")
    }

    @Test
    fun adminSignsInWithAPassword() {
        val start = app.enterCode("garden24")
        app.type(start, R.id.email, "host@example.com")
        app.type(start, R.id.password, "host-pass")

        val base = app.openBaseActivity(start)
        // The host's event is unpaid and their membership free: BaseActivity opens on the paywall.
        app.waitFor("the paywall") { base.findViewById<android.view.View>(R.id.terms)?.isShown == true }
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val start = app.enterCode("garden24")
        app.type(start, R.id.email, "host@example.com")
        app.type(start, R.id.password, "wrong")
        app.waitForText(start, "This password is not valid")
        app.clickText(start, "Forgot your password?")
        app.clickText(app.dialog(), "Send")

        app.waitFor("the reset request") { app.backend.passwordResetRequests() == listOf("host@example.com") }
        app.waitFor("the success dialog") { "We sent you an email to reset your password" in app.shownTexts(app.dialog()) }
    }
}
