package app.model

import com.garroro.datalayer.enums.MenuTypes

/**
 * Data object containing info relating to a menu item
 *
 * @param sectionId The id of the section
 * @param title The string title of the section
 * @param type The menu type associated to the section
 * @param enabled The enabled state of the section
 * @param weight The weight of the menu item
 * @param url A URL
 * @param urlThumbnail A thumbnail URL
 * @param width Width
 * @param height Height
 * @param text Text body
 * @param allowed Whether the section is allowed
 * */
data class Section(val sectionId: Int, var title: String?, val type: MenuTypes, var enabled: Int, val weight: Int, val url: String?, val urlThumbnail: String?, val width: Int?, val height: Int?, val text: String?, val allowed: Boolean) {

    // Constructor for a section without media or text
    constructor(sectionId: Int, title: String?, type: MenuTypes, enabled: Int, weight: Int, allowed: Boolean = true) : this(sectionId, title, type, enabled, weight, null, null, null, null, null, allowed)

    // Other names callers read for the type and enabled columns
    val menuType: MenuTypes get() = type
    val status: Int get() = enabled

}
