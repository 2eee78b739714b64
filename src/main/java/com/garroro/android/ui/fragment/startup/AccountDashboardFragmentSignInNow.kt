/*
 * Signs in from a wedding invitation by fetching its event and theme over the network and storing
 * them in the local database as the current event, theme and fonts. It then records the event code
 * in the shared SessionPrefs, saves the session and loads the user. A failure at any step goes to
 * signInNowErrorRefresh on the main thread, and isSigningIn is cleared however the task ends.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.WeddingInvitation
import com.garroro.android.control.session.SessionPrefs

// ── Sign-in-now async task ────────────────────────────────────────────────────

internal suspend fun AccountDashboardFragment.signInNowTask(
    invitation: WeddingInvitation
) {
    try {
        try {
            val event = MainApp.requireInstance()
                .network.eventInfoAsync(invitation.weddingId, 1).result?.event
            val theme = MainApp.requireInstance().network
                .themeInfoAsync(
                    event?.theme_id!!,
                    event?.theme_font_package
                ).result

            // A null theme result ends the task through signInNowRefresh on the main thread
            // instead of the error path, and nothing is written to the database.
            if (event == null || theme == null) {
                withContext(Dispatchers.Main) {
                    signInNowRefresh()
                }
                return
            }

            val mainEvent = event.toMainEvent()
            MainApp.requireInstance().database.eventsDao().setCurrentEvent(mainEvent)

            val currentTheme = theme.toCurrentTheme()
            MainApp.requireInstance().database.currentThemeDao().updateTheme(currentTheme)

            val eventId = event.id
            val fonts = theme.extractFonts(eventId)
            MainApp.requireInstance().database.currentThemeDao().updateFonts(eventId, fonts)

            // Lazily create the shared instance before storing the event code
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            SessionPrefs.instance!!
            SessionPrefs.setObjId(event.code)

            // An empty uid string falls back to userId; otherwise the uid is parsed, so "42" gives
            // 42, and a non-numeric uid throws NumberFormatException, which the catch below turns
            // into signInNowErrorRefresh.
            UsersRepository.saveSession(
                if (invitation.uid.isEmpty()) invitation.userId else invitation.uid.toInt(),
                invitation.authV
            )

            UsersRepository.loadUser(
                invitation.signInEmail,
                invitation.isAdmin
            )
        } catch (_: Exception) {
            withContext(Dispatchers.Main) {
                signInNowErrorRefresh()
            }
        }
    } finally {
        // Runs after success, after the early return and after a caught error, so the signing-in
        // flag never stays set.
        isSigningIn = false
    }
}
