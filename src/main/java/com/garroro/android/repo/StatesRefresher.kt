/*
 * Starts a network reload of states when the stored last-query time is 20 or more whole hours old.
 */
package com.garroro.android.repo

import com.garroro.android.control.session.SessionPrefs
import java.util.concurrent.TimeUnit

object StatesRefresher {
    fun refreshIfStale() {
        val now = System.currentTimeMillis()
        // Make sure the session preferences exist before reading them
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        // toHours truncates, so an age of 19 hours 59 minutes gives 19 and no reload.
        val ms = now - SessionPrefs.pref.getLong(
            "com.garroro.android.control.session.last_query_states", 0L
        )
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        if (hours >= 20) {
            StatesRepository.loadFromNet()
        }
    }
}
