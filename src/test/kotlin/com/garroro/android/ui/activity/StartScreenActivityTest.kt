package com.garroro.android.ui.activity

import android.os.Looper
import com.garroro.android.AppDriver
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// First run: MainApp starts, the launcher activity finds no stored event and, after its
// 5 s wait, the start screen shows its entries (event code, sign-in, create account, demo).
@RunWith(RobolectricTestRunner::class)
class StartScreenActivityTest {

    @Test
    fun withoutAStoredEventTheStartScreenShowsItsEntries() {
        val controller = Robolectric.buildActivity(StartScreenActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        val texts = AppDriver().shownTexts(activity)

        assertTrue(texts.toString(), texts.containsAll(listOf("Enter code", "Sign in", "Create one", "Try the demo")))
        controller.close()
    }
}
