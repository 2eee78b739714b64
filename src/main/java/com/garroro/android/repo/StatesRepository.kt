package com.garroro.android.repo

import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class StatesRepository {

    companion object {

        /**
         * Replaces the stored US states with the server's list. The last-query time is written only
         * after the states are stored, so it marks the last successful refresh.
         */
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = MainApp.requireInstance().network.statesGetAsync()
                    if (!result.isSucceed()) {
                        return@launch
                    }
                    MainApp.requireInstance().database.statesDao().updateData(result.result?.toStatesList() ?: emptyList())
                    SessionPrefs.saveTimestamp("com.garroro.android.control.session.last_query_states")
                } catch (e: Exception) {
                    // A failed load leaves the stored states and the last-query time as they were.
                }
            }
        }

    }

}
