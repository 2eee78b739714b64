/*
 * Checks that a session written through SessionPrefs survives a rebuilt SessionPrefs over the same
 * preferences file, and that sign-out removes it. openPrefs plays MainApp.onCreate: it assigns the
 * file and drops the held instance, so calling it a second time stands for a restart.
 */
package com.garroro.android.control.session

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The test assigns the preferences file again as MainApp.onCreate does, as after a restart.
@RunWith(RobolectricTestRunner::class)
class SessionPrefsTest {

    private fun openPrefs() {
        // The file name is the same on both calls, so the second call reads what the first wrote.
        SessionPrefs.preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("GarroroPrefs", Context.MODE_PRIVATE)
        SessionPrefs.instance = null
    }

    @Test
    fun savedSessionSurvivesARestartAndSignOutClearsIt() {
        openPrefs()
        // Signing in, as the sign-in screens and UsersRepository.saveSession write it.
        SessionPrefs.getInstance().setEventCode("K7Q2")
        // Written straight through pref. apply() updates the in-memory map at once, so the reads
        // after the restart see these values without waiting for the disk write.
        SessionPrefs.pref.edit()
            .putString("com.garroro.android.control.session.is_admin", "token-1").apply()
        SessionPrefs.pref.edit()
            .putInt("com.garroro.android.control.session.user_id", 42).apply()
        SessionPrefs.instance!!.saveTimestamp("com.garroro.android.control.session.last_query_toasts")

        // An app restart: a new SessionPrefs over the same preferences file.
        openPrefs()
        val prefs = SessionPrefs.getInstance()
        // All three getters are expected to give the string stored under the is_admin key.
        assertEquals("token-1", prefs.getAccessToken())
        assertEquals("token-1", prefs.getEmail())
        assertEquals("token-1", prefs.getUserId())
        assertEquals(42, prefs.pref.getInt("com.garroro.android.control.session.user_id", 0))
        assertEquals("K7Q2", prefs.pref.getString("com.garroro.android.control.session.event_id", null))
        assertTrue(prefs.getTimestamp("com.garroro.android.control.session.last_query_toasts") > 0L)

        // Sign-out.
        SessionPrefs.Companion.clear()
        // Once cleared, the companion getter gives an empty string rather than null.
        assertEquals("", SessionPrefs.getAccessToken())
        assertFalse(SessionPrefs.pref.contains("com.garroro.android.control.session.user_id"))
        assertFalse(SessionPrefs.pref.contains("com.garroro.android.control.session.event_id"))
    }
}
