/*
 * Turns fetched ThemeInfo into local records: it stores the current theme first, then the event's
 * fonts keyed by eventId, both through currentThemeDao.
 */
package com.garroro.android.ui.fragment.dashboard

import com.garroro.android.MainApp
import com.garroro.datalayer.network.query.ThemeInfo

internal class ThemeSaveInnerCoroutine (
    private val theme: ThemeInfo,
    private val eventId: Int
) {
    suspend fun run() {
        val currentTheme = theme.toCurrentTheme()
        MainApp.requireInstance().database.currentThemeDao().updateTheme(currentTheme)
        val fonts = theme.extractFonts(eventId)
        MainApp.requireInstance().database.currentThemeDao().updateFonts(eventId, fonts)
    }
}
