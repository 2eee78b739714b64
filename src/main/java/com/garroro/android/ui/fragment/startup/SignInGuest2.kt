/*
 * Writes a downloaded event and its theme to the local database as the current event, current
 * theme and that event's fonts, in that order; its body matches signInNamesEvent.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetEvent
import com.garroro.datalayer.network.query.ThemeInfo

internal suspend fun signInGuest2(
    eventInfo: NetEvent,
    themeInfo: ThemeInfo
) {
        MainApp.requireInstance().database.eventsDao().setCurrentEvent(
            eventInfo.toMainEvent()
        )

        MainApp.requireInstance().database.currentThemeDao().updateTheme(
            themeInfo.toCurrentTheme()
        )

        MainApp.requireInstance().database.currentThemeDao().updateFonts(
            eventInfo.id,
            themeInfo.extractFonts(eventInfo.id)
        )
}
