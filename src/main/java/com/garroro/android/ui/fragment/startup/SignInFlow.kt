/*
 * Signs in to the chosen event by fetching the event and then its theme from the network. It
 * stores the event, theme and fonts locally, sets the event code, saves the session and loads the
 * user. A missing event or theme, or any exception, shows a network error on the main thread.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Account
import app.model.EventInAccount
import com.garroro.android.control.session.SessionPrefs

internal suspend fun AccountDashboardFragment.signInFlow(eventInAccount: EventInAccount, acc: Account) {
    try {
        val res = MainApp.requireInstance().network.eventInfoAsync(eventInAccount.id, 1)
        val eventReq = res.result?.event
        val themeIdReq = res.result?.event?.theme_id
        val themeFontPackageReq = res.result?.event?.theme_font_package
        // A null theme_id throws here, so a missing event goes to the catch branch rather than the
        // null check below.
        val resTheme = MainApp.requireInstance().network.themeInfoAsync(themeIdReq!!, themeFontPackageReq)
        val themeReq = resTheme.result
        if (eventReq == null || themeReq == null) {
            withContext(Dispatchers.Main) {
                signInNoEventRefresh()
            }
            return
        }
        MainApp.requireInstance().database.eventsDao().setCurrentEvent(eventReq.toMainEvent())
        MainApp.requireInstance().database.currentThemeDao().updateTheme(themeReq.toCurrentTheme())
        MainApp.requireInstance().database.currentThemeDao().updateFonts(eventReq.id, themeReq.extractFonts(eventReq.id))
        // Creates the shared instance, if absent, before the event code is set.
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        SessionPrefs.setEventCode(eventReq.code)
        UsersRepository.saveSession(eventInAccount.guestId, acc.authV)
        UsersRepository.loadUser(acc.email, eventInAccount.isAdmin)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            signInErrorRefresh()
        }
    } finally {
        // Runs on success, early return and exception alike, so the flag is always cleared.
        isSigningIn = false
    }
}
