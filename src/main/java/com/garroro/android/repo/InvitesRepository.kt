/*
 * Fetches invites for the app's tag on an IO coroutine and passes the converted result to the
 * invites DAO; loadFromNet returns at once and gives callers no success or failure signal.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InvitesRepository {
    companion object {
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = MainApp.requireInstance().network.invitesGetAsync(
                        MainApp.requireInstance().tag,
                        null
                    )
                    if (response.isSucceed) {
                        val db = MainApp.requireInstance().database.invitesDao()
                        // A successful response with a null result still calls updateData, with an
                        // empty list.
                        db.updateData(
                            response.result?.toDb() ?: listOf()
                        )
                    }
                } catch (e: Exception) {
                    // load failures are ignored
                }
            }
        }
    }
}
