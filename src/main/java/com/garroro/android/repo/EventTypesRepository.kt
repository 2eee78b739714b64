/*
 * Fetches event types on an IO coroutine, stores them, then has Glide preload each item's image so
 * later loads can use its cache. Any failure is swallowed, and the caller gets no signal.
 */
package com.garroro.android.repo

import android.content.Context
import com.garroro.android.MainApp
import com.garroro.datalayer.network.query.EventTypes
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventTypesRepository {
    companion object {
        fun loadFromNet(context: Context) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = MainApp.requireInstance().network.eventTypesAsync()
                    if (result.isSucceed()) {
                        // A null result yields an empty list, which is still passed to updateData
                        // and preloads nothing.
                        val list = (result.result as EventTypes?)?.toDb() ?: listOf()

                        MainApp.requireInstance().database.eventTypesDao().updateData(list)
                        // Preloading starts only after the database write, so images are requested
                        // for exactly the rows just stored, on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            for (item in list) {
                                Glide.with(context).load(item.url).preload()
                            }
                        }
                    }
                } catch (_: Exception) {

                }
            }
        }
    }
}
