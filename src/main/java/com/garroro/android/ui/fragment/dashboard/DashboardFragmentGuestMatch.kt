/*
 * Saves a guest-list match toggle for an event, then refetches the event and passes it to
 * applyEventMatch on the IO dispatcher. A rejected status, a missing event or any exception each
 * end in the same network-error toast.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.Toast
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardFragment.updateGuestMatch(
    eventId: Int,
    isChecked: Boolean,
    appContext: Context
) {
    try {
        // Only status 1 counts as success; any other status skips the refresh.
        MainApp.requireInstance().network.eventModifyAsync2(
            UsersRepository.email,
            eventId,
            isGuestListMatch = if (isChecked) "y" else "n"
        ).takeIf { it.status == 1 } ?: run {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            return
        }

        val freshInfo = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)
        // The refetched event, not isChecked, is what gets applied.
        val event = freshInfo.result?.event
        if (event != null) {
            withContext(Dispatchers.IO) {
                applyEventMatch(event)
            }
        } else {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
    }
}
