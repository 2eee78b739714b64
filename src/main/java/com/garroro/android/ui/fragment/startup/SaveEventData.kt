/*
 * Stores a signed-in event locally. It marks the event as current, saves its theme and the fonts
 * extracted for that event id, then saves the account with its events, in that order, on the
 * caller's dispatcher.
 */
package com.garroro.android.ui.fragment.startup

import app.model.Account
import app.model.EventInAccount
import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetEvent
import com.garroro.datalayer.network.query.ThemeInfo

internal suspend fun saveEventData(
    event: NetEvent,
    theme: ThemeInfo,
    account: Account,
    events: List<EventInAccount>
) {
    MainApp.instance.database.eventsDao().setCurrentEvent(event.toMainEvent())
    MainApp.instance.database.currentThemeDao().updateTheme(theme.toCurrentTheme())
    MainApp.instance.database.currentThemeDao().updateFonts(
        event.id,
        theme.extractFonts(event.id)
    )
    MainApp.instance.database.accountsDao().saveAccountWithEvents(account, events)
}
