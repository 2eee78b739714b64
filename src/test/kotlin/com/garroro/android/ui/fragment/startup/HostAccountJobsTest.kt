package com.garroro.android.ui.fragment.startup

import com.garroro.android.AppDriver
import com.garroro.android.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 8-12 of the host's account, against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class HostAccountJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun hostSignsInAndSeesTheirEvents() {
        val start = signIn("host@example.com", "host-pass")
        try { app.waitForText(start, "Ada & Sam")
        app.waitForText(start, "Ada turns 40") } catch (e: Throwable) { println("DEBUG texts " + app.shownTexts(start)); throw e }
    }

    private fun signIn(email: String, password: String): android.app.Activity {
        val start = app.launch()
        // The start screen sets up its footer once the activity has found no stored event.
        app.waitFor("the sign-in link") { start.findViewById<android.view.View>(R.id.sign_in)?.hasOnClickListeners() == true }
        try { app.clickText(start, "Sign in") } catch (e: Throwable) {
            val f = androidx.transition.TransitionManager::class.java.getDeclaredField("sRunningTransitions").apply { isAccessible = true }
            val tl = f.get(null) as ThreadLocal<*>
            val ref = tl.get() as java.lang.ref.WeakReference<*>?
            println("DEBUG running " + ref?.get())
            val map = ref?.get() as Map<*, *>?
            map?.forEach { (k, v) -> println("DEBUG root $k -> $v"); (v as List<*>).forEach { t -> println("DEBUG t ${t}") } }
            throw e }
        app.type(start, R.id.email, email, submit = false)
        app.type(start, R.id.password, password)
        return start
    }
}
