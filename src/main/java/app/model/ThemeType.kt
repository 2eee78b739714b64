/*
 * Links one theme to one type by their ids.
 */
package app.model

data class ThemeType(val id: Int, val themeId: Int, val typeId: Int) {
    /**
     * Sets id to 0, so ThemeType(2, 5) equals ThemeType(0, 2, 5).
     */
    constructor(themeId: Int, typeId: Int) : this(0, themeId, typeId)
}
