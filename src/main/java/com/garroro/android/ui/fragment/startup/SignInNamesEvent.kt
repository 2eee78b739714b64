/*
 * Stores a downloaded event as the current event and its theme as the current theme, then saves
 * the theme's fonts under the event's id; the sign-in flow calls it on the IO dispatcher.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetEvent
import com.garroro.datalayer.network.query.ThemeInfo

internal suspend fun signInNamesEvent(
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
