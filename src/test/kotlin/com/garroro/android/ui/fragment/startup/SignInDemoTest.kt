package com.garroro.android.ui.fragment.startup

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.AppDriver
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The demo from the start screen, against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class SignInDemoTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun tryTheDemoWithTheFirstTheme() {
        val base = enterTheDemo()
        app.waitForText(base, "Mia & Leo")
        assertEquals(1042, MainApp.requireInstance().database.currentThemeDao().getCurrentTheme()!!.id)
    }

    /** The editors' read-only rule: the demo account owns the demo event, but its saves are refused and nothing is stored. */
    @Test
    fun theDemoRefusesTheHostsEdits() {
        val base = enterTheDemo()
        app.openMenuRow(base, "Demo User")
        app.waitForText(base, "Sections")
        app.clickText(base, "Sections")
        app.tap(app.listRow(base, R.id.sections_list, "Welcome").findViewById<android.view.View>(R.id.edit)!!)
        val welcome = app.shownFragment(base, WelcomeSettingsFragment::class.java)
        app.waitFor("the welcome shown") { welcome.binding.footerEditor.text == "Welcome to the demo." }
        welcome.binding.footerEditor.setText("Changed")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the demo message") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "This function is disabled in the demo" in app.shownTexts(app.dialog()) } == true }
        assertEquals("Welcome to the demo.", app.backend.storedEvent(6422).get("welcome").asString)
    }

    /** From the start screen into the demo event, with the first theme of the demo screen's list. */
    private fun enterTheDemo(): android.app.Activity {
        val start = app.launch()
        app.waitForText(start, "Try the demo")
        app.clickText(start, "Try the demo")

        // The demo screen's theme list: the item at position 1 is the first theme (1042).
        val list = start.findViewById<RecyclerView>(R.id.demo_list)!!
        app.waitFor("the theme list laid out") { list.isShown && list.childCount > 0 }
        // The list may still be settling (it scrolls itself when its images load): scroll until item 1 is there.
        app.waitFor("theme 1 shown") {
            list.scrollToPosition(1)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(1) != null
        }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return app.openBaseActivity(start)
    }
}
