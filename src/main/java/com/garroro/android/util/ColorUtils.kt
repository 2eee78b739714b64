package com.garroro.android.util

import android.graphics.Color

object ColorUtils {
    /**
     * Parses a colour as the server sends it, "#rrggbb" (Color.parseColor also takes "#aarrggbb"
     * and colour names, and throws IllegalArgumentException for anything else). A null or empty
     * string gives -2, which font colours read as "no colour of its own, take the theme's text
     * colour" (ThemeViewHolder, SubEventsSectionFragment).
     */
    fun String?.toColorInt(): Int = if (isNullOrEmpty()) -2 else Color.parseColor(this)

    /**
     * Same as [toColorInt].
     */
    fun String?.parseColor(): Int = toColorInt()
}
