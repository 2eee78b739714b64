/*
 * Downloads the country list in the background, stores it through the countries DAO, and records
 * the time of that load in the session preferences. All failures are swallowed. An unsuccessful
 * result stops before the database is touched, and an error while writing the timestamp does not
 * affect the list already stored.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class CountriesRepository {

    companion object {

        /**
         * Fire-and-forget on GlobalScope, so callers get no result or completion signal.
         */
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.countriesGetAsync()
                    if (!result.isSucceed()) {
                        return@launch
                    }
                    val dao = MainApp.requireInstance().database.countriesDao()
                    dao.updateData(result.result?.toCountryList() ?: emptyList())
                    // The timestamp, in epoch milliseconds, is written only after updateData
                    // returns. SessionPrefs.instance is created first if it is missing, before
                    // pref is used.
                    try {
                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        SessionPrefs.pref.edit().putLong(
                            "com.garroro.android.control.session.last_query_countries",
                            System.currentTimeMillis()
                        ).apply()
                    } catch (e: Exception) {
                        // ignore
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

    }

}
