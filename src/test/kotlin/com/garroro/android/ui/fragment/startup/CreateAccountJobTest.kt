package com.garroro.android.ui.fragment.startup

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.garroro.android.AppDriver
import com.garroro.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A host creates an account, with its first event, from the start screen's "Create one";
// against the stand-in backend (stubs/backend/StandInBackend.kt).
@RunWith(RobolectricTestRunner::class)
class CreateAccountJobTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun hostCreatesAnAccountAndSignsInToTheirNewEvent() {
        val start = openCreateAccount()
        app.type(start, R.id.event_name, "Cleo & Max", submit = false)
        app.type(start, R.id.first_name, "Cleo", submit = false)
        app.type(start, R.id.last_name, "Park", submit = false)
        app.type(start, R.id.email, "cleo@example.com", submit = false)
        app.type(start, R.id.password, "cleo-pass", submit = false)
        app.clickText(start, "Done")

        // Registered: the sign-in screen opens with the new e-mail filled in.
        app.waitFor("the sign-in screen") {
            start.findViewById<EditText>(R.id.email)?.text?.toString() == "cleo@example.com" &&
                start.findViewById<View>(R.id.first_name) == null
        }
        app.type(start, R.id.password, "cleo-pass")
        // The stand-in stored the account and its event: the new host signs in and sees it.
        app.waitForText(start, "Cleo & Max")
        // The registration went out as the app's own (reg_source AC), the new user after the seed's two.
        assertEquals("AC", app.backend.storedUser(3).get("reg_source").asString)
    }

    @Test
    fun createAccountWithoutAnEventNameAsksForTheAccountDetails() {
        val start = openCreateAccount()
        app.type(start, R.id.first_name, "Cleo", submit = false)
        app.type(start, R.id.last_name, "Park", submit = false)
        app.type(start, R.id.email, "cleo@example.com", submit = false)
        app.type(start, R.id.password, "cleo-pass", submit = false)
        app.clickText(start, "Done")
        app.waitFor("the message") { "Please enter your account details" in app.shownTexts(app.dialog()) }
        assertEquals("cleo@example.com", start.findViewById<EditText>(R.id.email)!!.text.toString())
    }

    private fun openCreateAccount(): Activity {
        val start = app.launch()
        // The start screen sets up its footer once the activity has found no stored event.
        app.waitFor("the create link") { start.findViewById<View>(R.id.sign_up)?.hasOnClickListeners() == true }
        app.clickText(start, "Create one")
        app.waitForText(start, "Your event")
        app.clickText(start, "Create one")
        app.waitFor("the account form") { start.findViewById<View>(R.id.event_name)?.isShown == true }
        return start
    }
}
