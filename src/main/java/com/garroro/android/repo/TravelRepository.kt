/*
 * Fetches travel data for the app-wide tag and count over the network on a background coroutine
 * and writes it to the local database as two lists, travel items and gallery widgets. The fetch
 * passes 0 as its third argument, and both conversions take the negated count. The stale check
 * works as in the toasts repository: it reads the last successful travel query time from
 * SessionPrefs and fetches only when at least one whole hour has passed.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class TravelRepository {

    companion object {

        fun loadFromNet() {
            // Launched on the IO dispatcher in GlobalScope, so the call returns before the network
            // and database work finish.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.travelGetAsync(MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        0)
                    if (result.isSucceed()) {
                        // With a count of 5, items are built with count 5, the type "TRAVEL" and
                        // -5.
                        val items1 = result.result?.toDbItems(MainApp.requireInstance().count, "TRAVEL",
                            -MainApp.requireInstance().count
                        ) ?: listOf()
                        val items2 = result.result?.toGallery( -MainApp.requireInstance().count
                        ) ?: listOf()
                        MainApp.requireInstance().database.travelDao().updateTravelData(
                            MainApp.requireInstance().count,
                            items1
                        )
                        // Widgets are inserted after the travel data update. If either write
                        // throws, the catch below swallows it and the query time is not marked.
                        MainApp.requireInstance().database.travelDao().insertWidgets(items2)

                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        // Marked only after both writes succeed, so a failed fetch leaves the old
                        // time and the next stale check retries.
                        SessionPrefs.instance!!.markQueried("com.garroro.android.control.session.last_query_travel")
                    }
                } catch (ex: Exception){}
            }
        }

        // Reloads the travel data when the last query is at least an hour old.
        fun refreshTravelIfStale() {
            val now = System.currentTimeMillis()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val lastTime = SessionPrefs.instance!!.getQueryTime("com.garroro.android.control.session.last_query_travel")
            val diff = now - lastTime
            // The conversion truncates: a gap of 90 minutes gives 1 and reloads, while 59 minutes
            // gives 0 and does not.
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            if (hours >= 1) {
                loadFromNet()
            }
        }
    }
}
