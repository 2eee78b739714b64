/*
 * Fetches the broadcast list for the app's current tag and count on an IO coroutine, stores it
 * through the broadcasts DAO, and reports progress in one LiveData shared by the whole process.
 * The state moves to Loading, then to Success or to an Error holding a localized message, and
 * clear() empties the table and resets it to Idle. Because state is a companion field, concurrent
 * loads and clears all post to the same value.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.datalayer.enums.BroadcastModes
import app.model.Broadcast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadState

class BroadcastsRepository {

    companion object {

        @JvmField
        val state = MutableLiveData<LoadState>(LoadState.Idle)

        /**
         * The returned Job lets the caller cancel or join the load, and cancelling the given scope
         * stops it as well.
         */
        fun loadFromNetAsync(scope: CoroutineScope): Job {
            return scope.launch(Dispatchers.IO) {
                state.postValue(LoadState.Loading)
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.broadcastGetAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        BroadcastModes.LIST
                    )
                    // Any status other than 1 counts as failure and ends the coroutine before the
                    // database is touched.
                    if (result.status != 1) {
                        state.postValue(
                            LoadState.Error(
                                MainApp.requireInstance().applicationContext.getString(R.string.error_parse)
                            )
                        )
                        return@launch
                    }
                    // A null body becomes an empty list, which is still handed to updateData and
                    // still ends in Success.
                    val items = result.result?.items ?: emptyList()
                    val db = MainApp.requireInstance().database.broadcastsDao()
                    // For example, a ctime of 1700000000 is stored as 1700000000000, and 1000L
                    // makes the product a Long.
                    db.updateData(arrayListOf<Broadcast>().apply {
                        items.forEach {
                            // ctime is in seconds, the stored time in milliseconds
                            this.add(Broadcast(it.id, it.body, it.section, 1000L * it.ctime))
                        }
                    })
                    state.postValue(LoadState.Success)
                } catch (e: Exception) {
                    state.postValue(
                        LoadState.Error(
                            MainApp.requireInstance().applicationContext.getString(R.string.network_error)
                        )
                    )
                }
            }
        }

        /**
         * Runs in the caller's coroutine context, and the state returns to Idle only after
         * deleteAll returns.
         */
        suspend fun clear() {
            val db = MainApp.requireInstance().database.broadcastsDao()
            db.deleteAll()
            state.postValue(LoadState.Idle)
        }

    }

}
