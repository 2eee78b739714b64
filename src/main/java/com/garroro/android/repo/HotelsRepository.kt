/*
 * Refreshes hotel entries and their pictures from the travel endpoint into the local database.
 * loadFromNet runs on the IO dispatcher and has no status value. Results are visible only through
 * the database and the SessionPrefs timestamp. loadIfStale calls it when that timestamp is at
 * least a full hour old.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class HotelsRepository {


    companion object {

        fun loadFromNet() {

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val net = MainApp.requireInstance().network
                    val tag = MainApp.requireInstance().tag
                    val count = MainApp.requireInstance().count
                    val response = net.travelGetAsync(tag, count, 1)
                    // A non-success response returns without touching the database or the
                    // timestamp, so the next loadIfStale call tries again.
                    if (!response.isSucceed) {
                        return@launch
                    }

                    // hotel items and their gallery are keyed by a negative id
                    val groupId = -MainApp.requireInstance().count - 1
                    // With a count of 5 the groupId is -6, and the same value tags both the hotel
                    // items and the gallery rows built below.
                    val list = response.result?.toDbItems(MainApp.requireInstance().count, "HOTELS", groupId)
                            ?: emptyList()
                    val gallery = response.result?.toGallery(groupId) ?: emptyList()

                    val database = MainApp.requireInstance().database
                    database.travelDao().updateHotelsData(MainApp.requireInstance().count, list)
                    // Hotel rows are written before the gallery rows; if the second write throws,
                    // the hotels stay saved but the timestamp is not updated.
                    MainApp.requireInstance().database.travelDao().insertWidgets(gallery)

                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    SessionPrefs.instance!!.updateTimestamp("com.garroro.android.control.session.last_query_hotel")

                } catch (e: Exception) {
                    // Errors are only printed, so callers learn of a failure solely because the
                    // data does not change.
                    e.printStackTrace()
                }
            }
        }


        fun loadIfStale() {
            val currentTime = System.currentTimeMillis()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val diff = currentTime - SessionPrefs.instance!!.getTimestamp("com.garroro.android.control.session.last_query_hotel")
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            if (hours >= 1) {
                loadFromNet()
            }
        }

    }


}
