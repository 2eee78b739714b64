/*
 * Fetches toasts for the app-wide tag and count over the network on a background coroutine, then
 * replaces the stored toasts for that count in the local database. The stale check reads the time
 * of the last successful fetch from SessionPrefs and starts a fetch only when at least one whole
 * hour has passed. A new time is recorded only after the database write.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class ToastsRepository {

    companion object {

        fun loadFromNet() {
            // Runs on the IO dispatcher in GlobalScope, so loadFromNet returns at once and the
            // work is not cancelled with any screen.
            GlobalScope.launch(Dispatchers.IO) {
                // Any exception is swallowed and the query time stays unchanged, so the next stale
                // check tries again.
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.toastsGetAsync(MainApp.requireInstance().tag,
                        MainApp.requireInstance().count)
                    if (result.isSucceed()) {
                        // A successful result with a null body still calls updateData, with an
                        // empty list.
                        val items = result.result?.toDb(MainApp.requireInstance().count) ?: listOf()
                        MainApp.requireInstance().database.toastsDao().updateData(
                            MainApp.requireInstance().count,
                            items
                        )
                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        SessionPrefs.instance!!.markQueried("com.garroro.android.control.session.last_query_toasts")
                    }
                } catch (ex: Exception){}
            }
        }

        // Reloads the toasts when the last query is at least an hour old.
        fun refreshToastsIfStale() {
            val now = System.currentTimeMillis()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val lastTime = SessionPrefs.instance!!.getQueryTime("com.garroro.android.control.session.last_query_toasts")
            val diff = now - lastTime
            // toHours truncates: a gap of 59 minutes gives 0 and skips the load, and 61 minutes
            // gives 1 and loads. A negative gap, such as after the clock moves back, also skips
            // it.
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            if (hours >= 1) {
                loadFromNet()
            }
        }
    }
}
