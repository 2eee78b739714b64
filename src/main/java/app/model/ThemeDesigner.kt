package app.model

import com.garroro.datalayer.enums.Apps

/**
 * Data object for a theme (Theme Designers)
 *
 * @param id Theme id
 * @param name Theme name
 * @param text Text
 * @param property The app
 * @param url A URL
 * @param position The position of the theme
 * */
data class ThemeDesigner(val id: Int, val name: String, val text: String, val property: Apps, val url: String, val position: Int)
