/*
 * Links one theme to one group by their ids.
 */
package app.model

data class ThemeGroup(val id: Int, val themeId: Int, val groupId: Int) {
    /**
     * Sets id to 0, so ThemeGroup(3, 7) equals ThemeGroup(0, 3, 7).
     */
    constructor(themeId: Int, groupId: Int) : this(0, themeId, groupId)
}
