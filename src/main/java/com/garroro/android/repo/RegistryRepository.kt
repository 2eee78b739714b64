/*
 * Fetches the registry for the app's tag and count on an IO coroutine, converts the reply into
 * registry items and gallery widgets, writes them through two DAOs, then records the time of
 * success. refreshIfStale compares that saved time with the clock and starts loadFromNet only
 * after an hour or more.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.android.control.session.SessionPrefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RegistryRepository {
    companion object{
        fun loadFromNet(){
            GlobalScope.launch(Dispatchers.IO){
                try {
                    val network = MainApp.requireInstance().network
                    val result = network.registryGetAsync(MainApp.requireInstance().tag, MainApp.requireInstance().count)
                    if (result.isSucceed) {
                        // A null result gives empty lists, so updateData still runs with nothing
                        // to store.
                        val items = result.result?.toDbItems(
                            MainApp.requireInstance().count
                        ) ?: emptyList()
                        val gallery = result.result?.toDbGallery() ?: emptyList()
                        val registryDao = MainApp.requireInstance().database.registryDao()
                        registryDao.updateData(MainApp.requireInstance().count, items)
                        MainApp.requireInstance().database.travelDao().insertWidgets(gallery)
                        // Only a successful load counts as a fresh query
                        SessionPrefs.saveTimestamp("com.garroro.android.control.session.last_query_registry")
                    }
                } catch (ex: Exception) {
                    // Failures are ignored; the next refresh retries
                }
            }
        }
        fun refreshIfStale(){
            val current = System.currentTimeMillis()
            val diff = current - SessionPrefs.getTimestamp("com.garroro.android.control.session.last_query_registry")
            // toHours truncates, so a gap of 59 minutes gives 0 and skips the load, while 61
            // minutes gives 1 and loads.
            if (TimeUnit.MILLISECONDS.toHours(diff) >= 1) {
                loadFromNet()
            }
        }
    }
}
