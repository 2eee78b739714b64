/*
 * Saves the theme picked in ThemeFragment. It first sends a modify request for the event, then
 * fetches the theme's details, stores them locally on the IO dispatcher, and finally navigates
 * onward. A network error toast is shown if the request fails, the details come back null, or any
 * step throws. Whatever the outcome, run clears the fragment's isSaving flag.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThemeSaveCoroutine (
    private val fragment: ThemeFragment,
    private val appContext: Context
) {
    suspend fun run() {
        try {
            saveTheme()
        } finally {
            fragment.isSaving = false
        }
    }

    private suspend fun saveTheme() {
        try {
            val event = fragment.event
            val eventId = event.id
            val networkEventId = event.code

            val network = MainApp.requireInstance().network

            // Sends the fragment's current themeId, not the navigation argument, so the latest
            // selection is saved.
            val result = network.eventModifyAsync2(
                authV = UsersRepository.email,
                eventId = eventId,
                themeId = fragment.themeId
            )

            // Only status 1 counts as success; any other value stops the save before theme details
            // are fetched.
            if (result.status != 1) {
                Toast.makeText(
                    appContext, R.string.network_error,
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Uses event.code as the network id here, while eventId keys both the modify request
            // and local storage.
            val info = MainApp.requireInstance().network
                .themeInfoAsync(fragment.themeId, networkEventId).result
            if (info == null) {
                Toast.makeText(
                    appContext, R.string.network_error,
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Database writes run on the IO dispatcher; navigation then resumes on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                ThemeSaveInnerCoroutine(info, eventId).run()
            }

            // Navigation failures are ignored
            if (!fragment.eventFlag) {
                val navController = fragment.findNavController()
                try {
                    navController.navigate(R.id.action_global_mainLoopFragment)
                } catch (e: Exception) {
                }
            } else {
                val navController = fragment.findNavController()
                try {
                    navController.navigate(R.id.action_themeFragment_to_letThePartyBeginFragment)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                appContext, R.string.network_error,
                Toast.LENGTH_LONG
            ).show()
            return
        }
    }
}
