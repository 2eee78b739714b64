package app.model

/**
 * Data object for a favourite theme
 *
 * @param themeId Theme id
 * */
data class ThemeFavourite(val themeId: Int)
