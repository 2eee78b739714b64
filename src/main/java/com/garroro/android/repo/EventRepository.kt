/*
 * Clears stored events, then the current theme's fonts and theme, in sequence; an exception stops
 * the remaining deletes.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp

class EventRepository {
    companion object {
        suspend fun clear() {
            MainApp.requireInstance().database.eventsDao().clearEvents()
            MainApp.requireInstance().database.currentThemeDao().deleteFonts()
            MainApp.requireInstance().database.currentThemeDao().deleteTheme()
        }
    }
}
