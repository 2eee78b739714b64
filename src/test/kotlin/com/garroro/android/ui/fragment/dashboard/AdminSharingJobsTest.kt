package com.garroro.android.ui.fragment.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.garroro.android.ui.fragment.mainScreen.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

// The admin's sharing jobs (invitation, broadcast, access requests, website and access code, co-admins), against
// the stand-in backend's seed (stubs/backend/seed.json).
// A phone of 411 x 891 dp: the home shows its admin controls above the screen's lower edge.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdminSharingJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /**
     * From the home's share control the host shares the invitation: the drawn card goes to the upload service,
     * the invitation is stored (/admin/modify_event_invite) and its link handed to the share sheet.
     */
    @Test
    fun hostSharesTheInvitationCard() {
        val base = openInvitation()
        app.tapView(base, R.id.share_bg)

        val shared = app.nextStarted(base, 30).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stored = app.backend.storedUser(1).getAsJsonArray("invites").single().asJsonObject
        assertEquals(stored.get("hash_id").asString, shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Ada & Sam", stored.get("title").asString)
        assertTrue(stored.get("url").asString.startsWith("https://www.filestackapi.com/files/"))
    }

    /** The host retitles the invitation and saves it (the card uploaded); the invitations list shows it. */
    @Test
    fun hostRetitlesTheInvitationAndFindsItInTheList() {
        val base = openInvitation()
        val edit = openEditor(base)
        app.waitFor(base, "the title") { messageField(edit.binding.fourthEditor).text.toString() == "Ada & Sam" }
        messageField(edit.binding.fourthEditor).setText("Ada & Sam in the garden")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the invitation stored") {
            app.backend.storedUser(1).getAsJsonArray("invites")?.singleOrNull()?.asJsonObject?.get("title")?.asString == "Ada & Sam in the garden"
        }
        app.shownFragment(base, InviteNewFragment::class.java)
        app.settle()
        app.tapView(base, R.id.history)
        app.shownFragment(base, InvitesFragment::class.java)
        app.waitForText(base, "Ada & Sam in the garden")
    }

    /** The e-mail header opens the event's e-mail designs (/admin/get_email_user_tpls); the one picked heads the invitation. */
    @Test
    fun hostPicksAnEmailDesignForTheInvitation() {
        val base = openInvitation()
        val edit = openEditor(base)
        pickHeaderType(edit, 3)
        app.shownFragment(base, EmailTemplatesFragment::class.java)
        app.waitForText(base, "Save the date")
        app.clickText(base, "Save the date")

        app.shownFragment(base, InviteEditFragment::class.java)
        app.waitFor("the e-mail header chosen") { edit.imagePath == "https://localhost/img/std.jpg" }
        assertEquals(3, (edit.binding.list.adapter as com.garroro.android.ui.adapter.dashboard.InviteTypeAdapter).selectedType)
    }

    /** The invitation's check: a video header needs a YouTube link; another link is refused and nothing is stored. */
    @Test
    fun videoHeaderNeedsAYouTubeLink() {
        val base = openInvitation()
        val edit = openEditor(base)
        pickHeaderType(edit, 0)
        messageField(edit.binding.fifthEditor).setText("https://example.com/our-film")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the link error") { ShadowDialog.getLatestDialog()?.let { "This is not a valid video link" in app.shownTexts(app.dialog()) } == true }
        assertEquals(0, app.backend.storedUser(1).getAsJsonArray("invites")?.size() ?: 0)
    }

    /** The invitation editor, opened from the invitation screen's edit control. */
    private fun openEditor(base: android.app.Activity): InviteEditFragment {
        app.tapView(base, R.id.edit_card)
        return app.shownFragment(base, InviteEditFragment::class.java)
    }

    /** Scrolls the editor's header types to [position] (0 video, 1 card, 2 photo, 3 e-mail design) and taps it. */
    private fun pickHeaderType(edit: InviteEditFragment, position: Int) {
        app.waitFor("header type $position") { edit.binding.list.run { scrollToPosition(position); layoutManager?.findViewByPosition(position) != null } }
        app.tap(edit.binding.list.layoutManager!!.findViewByPosition(position)!!)
    }

    /** The host's invitation screen (the home's share control), once its card is drawn; the upload service listens. */
    private fun openInvitation(): android.app.Activity {
        app.backend.serveUploads(443)
        val base = app.openEventAsHost()
        app.tapView(base, R.id.share)
        val invite = app.shownFragment(base, InviteNewFragment::class.java)
        app.waitFor(base, "the invitation card") { invite.binding.cardGenerated.layoutManager?.findViewByPosition(0) != null }
        return base
    }

    /** The host writes a message to the guests from the home's notify control; it shows in the history. */
    @Test
    fun hostBroadcastsAMessageAndItShowsInTheHistory() {
        val base = app.openEventAsHost()
        val broadcast = openBroadcast(base)
        messageField(broadcast.binding.editor).setText("Shuttle leaves at six")
        app.tap(broadcast.binding.thumbnail)

        app.waitFor("the stored broadcast") { app.backend.broadcastsForTest(101) == listOf("Shuttle leaves at six") }
        app.waitFor("the sent dialog") { ShadowDialog.getLatestDialog()?.let { app.shownTexts(app.dialog()).any { it.endsWith("sent") } } == true }
        app.tap(broadcast.binding.subtitleText)
        app.shownFragment(base, BroadcastHistoryFragment::class.java)
        app.waitForText(base, "Shuttle leaves at six")
    }

    /** The broadcast's check: an empty message is not sent and the screen asks for one. */
    @Test
    fun emptyBroadcastAsksForAMessage() {
        val base = app.openEventAsHost()
        val broadcast = openBroadcast(base)
        app.tap(broadcast.binding.thumbnail)

        app.waitFor("the required-message dialog") { "Please write a message" in app.shownTexts(app.dialog()) }
        assertEquals(emptyList<String?>(), app.backend.broadcastsForTest(101))
    }

    /** The host changes the access code; another event's code is refused while typed (/event/check) and cannot be saved; the save keeps the website's address. */
    @Test
    fun hostChangesTheAccessCode() {
        val base = app.openDashboardCell("Access")
        app.type(base, R.id.access_code, "PARTY40", submit = false)
        app.waitForText(base, "This access code is already taken")
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the save refused while the error shows") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "Please edit the field first" in app.shownTexts(app.dialog()) } == true }
        app.clickText(app.dialog(), "OK")
        app.type(base, R.id.access_code, "ROSE25", submit = false)
        app.waitFor(base, "the error gone") { app.shownView(base, R.id.access_code_error) == null }
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the code stored, the website's address kept") { app.backend.storedEvent(101).let { it.get("code").asString == "ROSE25" && it.get("slug").asString == "ada-and-sam" } }
    }

    /** The website screen: a browser title under 6 characters is refused; the title and the multi-page layout are stored (/event/modify). */
    @Test
    fun hostNamesTheWebsite() {
        val base = app.openDashboardCell("Website")
        app.type(base, R.id.browser_title, "Ada", submit = false)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the short title refused") { ShadowDialog.getLatestDialog()?.let { "The website name needs at least 6 characters" in app.shownTexts(app.dialog()) } == true }
        app.clickText(app.dialog(), "OK")
        app.type(base, R.id.browser_title, "Ada and Sam", submit = false)
        app.tapView(base, R.id.multi_page_checkbox)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the website stored") { app.backend.storedEvent(101).let { it.get("seo_name").asString == "Ada and Sam" && it.get("layout").asString.equals("multi", true) } }
    }

    /**
     * A guest not on the list asks for access with a message (/guest/register, twice); the host reads it
     * in the Alerts, lets her in, then turns on the daily digest.
     */
    @Test
    fun hostAcceptsAnAccessRequestAndSetsTheDigest() {
        val start = app.enterCode()
        app.type(start, R.id.email, "zoe@example.com")
        app.type(start, R.id.first_name, "Zoe", submit = false)
        app.type(start, R.id.last_name, "Quinn")
        app.type(start, R.id.input, "Sam's old flatmate")
        app.waitForText(start, "Your request has been sent to the hosts. You can sign in once they accept it.")
        // The host signs in on the same phone: Back leads through the steps to the start screen.
        app.waitFor("the start screen") { app.settle(); "Sign in" in app.shownTexts(start) || false.also { start.onBackPressed() } }
        val base = app.openDashboardCell("Alerts", start)
        app.waitForText(base, "Sam's old flatmate")
        app.tapView(base, R.id.accept)
        app.waitFor("Zoe let in") { app.backend.storedEvent(101).getAsJsonArray("guests").map { it.asJsonObject }.first { it.get("email").asString == "zoe@example.com" }.get("status").asString == "ACTIVE" }
        app.clickText(base, "Preferences")
        app.tapView(base, R.id.daily_digest_switch)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the digest stored") { app.backend.storedUser(1).getAsJsonObject("notify_settings").get("email_digest").asInt == 1 }
    }

    /** The host invites a co-host, confirming with their password; the co-host shows in the list. */
    @Test
    fun hostAddsACoHost() {
        val base = app.openDashboardCell("Co-admins")
        app.waitForText(base, "Co-hosts (1)")
        app.clickText(base, "Add a co-host")
        for ((id, text) in listOf(R.id.email to "eli@example.com", R.id.first_name to "Eli", R.id.last_name to "Park")) {
            app.waitFor("the ${base.resources.getResourceEntryName(id)} field") { app.shownView(base, id) != null }
            (app.find(app.shownView(base, id)!!) { it is EditText } as EditText).setText(text)
        }
        app.tapView(base, R.id.toolbar_right)
        (app.find(app.dialog()) { it is EditText } as EditText).setText("host-pass")
        app.clickText(app.dialog(), "SAVE")
        app.waitForText(base, "Co-hosts (2)")
        app.waitForText(base, "Eli Park")
    }

    private fun openBroadcast(base: android.app.Activity): BroadcastFragment {
        val home = app.shownFragment(base, HomeFragment::class.java)
        app.waitFor("the admin controls") { home.binding.notifyIcon.isShown }
        app.tap(home.binding.notifyIcon)
        return app.shownFragment(base, BroadcastFragment::class.java)
    }

    private fun messageField(view: View): EditText {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) runCatching { return messageField(child) }
        }
        throw AssertionError("No text field in ${view.javaClass.simpleName}")
    }
}
