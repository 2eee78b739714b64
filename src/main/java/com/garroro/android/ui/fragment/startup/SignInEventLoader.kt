/*
 * Loads the details and theme of one event on the account and stores them as the current event,
 * theme and fonts. It then saves the event code in session prefs, saves the session and loads the
 * user. A missing event or theme, or any thrown exception, ends the load early and shows the
 * network error on the main dispatcher.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Account
import app.model.EventInAccount
import com.garroro.android.control.session.SessionPrefs

suspend fun signInEventLoader(eventInAccount: EventInAccount, account: Account, fragment: SignInAccountFragment) {
    try {
        val eventInfo = MainApp.requireInstance().network.eventInfoAsync(eventInAccount.id, 1)
        val newEvent = eventInfo.result?.event
        val themeId = eventInfo.result?.event?.theme_id
        val style = eventInfo.result?.event?.theme_font_package
        // A null theme id throws here and lands in the catch, which shows the network error.
        val themeInfo = MainApp.requireInstance().network.themeInfoAsync(themeId!!, style).result

        if (newEvent == null || themeInfo == null) {
            withContext(Dispatchers.Main) {
                showNetworkErrorOnMain(fragment = fragment)
            }

            return
        }

        MainApp.requireInstance().database.eventsDao().setCurrentEvent(newEvent.toMainEvent())

        MainApp.requireInstance().database.currentThemeDao().updateTheme(themeInfo.toCurrentTheme())

        MainApp.requireInstance().database.currentThemeDao().updateFonts(newEvent.id, themeInfo.extractFonts(newEvent.id))

        // The shared session prefs are created on first use
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        SessionPrefs.instance!!.setEventCode(newEvent.code)

        // Saving the session and loading the user run only after the event, theme and fonts have
        // been stored.
        UsersRepository.saveSession(eventInAccount.guestId, account.authV)

        UsersRepository.loadUser(account.email, eventInAccount.isAdmin)
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            showNetworkErrorOnMain(fragment = fragment)
        }
    }
}
