/*
 * Fetches cover data from the network on a background IO coroutine and, when the call succeeds,
 * stores two converted forms of the response through the cover DAO, both built with the app's
 * current count. The function returns at once and reports neither success nor failure to its
 * caller.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.datalayer.network.query.CoverGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoverRepository {
    companion object {
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val netResult = MainApp.requireInstance().network
                        .coverGetAsync(
                            MainApp.requireInstance().tag,
                            MainApp.requireInstance().count,
                            "admin"
                        )

                    if (netResult.isSucceed()) {
                        // A null result skips the update, while a result of another type throws on
                        // this cast and lands in the catch below, so nothing is written.
                        val result = netResult.result as CoverGet?
                        result?.let { response ->
                            MainApp.requireInstance().database.coverDao().updateData(
                                response.toDb(MainApp.requireInstance().count),
                                response.toGalleryDb(MainApp.requireInstance().count),
                                MainApp.requireInstance().count,
                            )
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }
}
