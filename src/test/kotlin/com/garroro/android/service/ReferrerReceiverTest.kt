/*
 * Sends an install-referrer broadcast and checks which parts of its query the receiver keeps in
 * the REF preferences.
 */
package com.garroro.android.service

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ReferrerReceiverTest {

    @Test
    fun installReferrerBroadcastStoresTheUtmValues() {
        val context = RuntimeEnvironment.getApplication()
        // Expected: utm_source is decoded to mail list and gclid is dropped as a non-utm key.
        // utm_term keeps a=b, so only the first = splits a pair.
        val referrer = "utm_source=mail%20list&utm_medium=email&gclid=abc&utm_term=a=b"
        context.sendBroadcast(
            Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer)
        )
        // Broadcast delivery is queued on the main looper, and idling runs the receiver before the
        // reads.
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = context.getSharedPreferences("REF", Context.MODE_PRIVATE)
        assertEquals("mail list", prefs.getString("utm_source", null))
        assertEquals("email", prefs.getString("utm_medium", null))
        assertEquals("a=b", prefs.getString("utm_term", null))
        assertFalse(prefs.contains("gclid"))
        assertFalse(prefs.contains("utm_campaign"))
    }
}
