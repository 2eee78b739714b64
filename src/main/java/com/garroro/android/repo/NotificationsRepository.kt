package com.garroro.android.repo

import androidx.lifecycle.LiveData
import app.model.Notification2
import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsRepository {
    companion object {

        var accountId: Int = 0
        var notificationCount = 0

        /**
         * Two independent coroutines: the first sets the count from the local database at once,
         * the second refreshes from the server and counts again.
         */
        fun init(accountId: Int) {
            this.accountId = accountId
            GlobalScope.launch {

                // First, save the count from the database, not the network
                calcCount()
            }

            // Load latest updates from the server
            GlobalScope.launch(Dispatchers.IO) {
                // A failed response or any exception leaves the database and the earlier count as
                // they were.
                try {
                    val response = MainApp.requireInstance().network.adminNotifyGetAsync(MainApp.requireInstance().tag, MainApp.requireInstance().count, this@Companion.accountId)
                    if (!response.isSucceed)
                        return@launch

                    val notifications = response.result?.toNotifications() ?: emptyList()
                    // Items are stored before recounting so the count includes what the server
                    // returned.
                    MainApp.requireInstance().database.notificationsDao().updateItems(notifications)

                    // Then, calculate the notification count again, to update it after getting it the network
                    calcCount()

                } catch (ignored: Exception) {

                }
            }
        }

        private suspend fun calcCount() {
            var count = MainApp.requireInstance().database.notificationsDao().count2()
            notificationCount = count
        }

        /** The stored notifications, newest first, as the database holds them. */
        fun observeNotifications(): LiveData<List<Notification2>> =
            MainApp.requireInstance().database.notificationsDao().observeAll()
    }
}
