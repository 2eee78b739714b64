/*
 * Sends an accept or deny answer for the notification with the given id. On failure it shows the
 * server's errors. On success it deletes the stored notification and reloads guest statistics and
 * sections.
 */
package com.garroro.android.ui.base

import android.content.Context
import android.widget.Toast
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garroro.android.util.formatErrors

suspend fun chooseAnswer(id: Int, isAccepted: Boolean, appContext: Context) {
    try {
        val result = MainApp.requireInstance().network.adminNotifyAnswerAsync(
            UsersRepository.email, id, if (isAccepted) "accept" else "deny"
        )
        if (!result.isSucceed()) {
            // Toasts must be shown on the main thread, so they go through the Main dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(appContext, result.errors.formatErrors(), Toast.LENGTH_LONG).show()
            }
        } else {
            // Local cleanup and refreshes happen only after the server confirms the answer.
            MainApp.requireInstance().database.notificationsDao().deleteById(id)
            GuestsStatRepository.loadFromNet()
            SectionsRepository.refreshSections()
        }
    } catch (ex: Exception) {
        // Any exception, whether from the request or from the cleanup steps, shows the generic
        // network error instead.
        withContext(Dispatchers.Main) {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
        }
    }
}
