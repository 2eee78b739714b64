package app.model

import com.garroro.datalayer.enums.ClockType

/**
 * isCurrent is the only mutable field. Changing it alters equals and hashCode, so avoid flipping
 * it while the instance is a set member or map key.
 */
data class CurrentTheme(
        val id: Int,
        var isCurrent: Boolean,
        val name: String,
        val description: String?,
        val fontPackage: String,
        val swatch: Int,
        val appLayout: Int,
        val appClockHands: ClockType,
        val appDateShow: Boolean,
        val appDateShape: String,
        val isPrivate: Boolean,
        val eventTypeId: Int?,
        val color_1_exact: Int,
        val color_2_dark: Int,
        val color_3_light: Int,
        val color_4_accent: Int,
        val color_5_shapes: Int,
        val colorAppNav: Int,
        val colorAppTextTitle: Int,
        val colorBand: Int,
        val colorInterior: Int,
        val colorOverlay: Int,
        val colorTextBody: Int,
        val colorTextOnBand: Int,
        val webMultiImage: String,
        val webSingleImage: String,
        val bgHomeNormal: String?,
        val bgHomeWide: String?,
        val bgHomeNarrow: String?,
        val bgAppNormal: String?,
        val bgAppWide: String?,
        val bgAppNarrow: String?,
        val bgCountDownNormal: String?,
        val bgCountDownWide: String?,
        val bgCountDownNarrow: String?
    ) {

    // Other names callers read for the accent, dark and clock columns
    val accentColor: Int get() = color_4_accent
    val colorDark: Int get() = color_2_dark
    val clockType: ClockType get() = appClockHands
    // The theme's own colour, its dark variant for when that colour is light, the light and
    // accent colours, the shapes colour the menu rows and decorations are tinted with, the app
    // navigation colour, the interior (screen background) and the body text colour.
    val primaryColor: Int get() = color_1_exact
    val colorExact: Int get() = color_1_exact
    val color1Exact: Int get() = color_1_exact
    val titleBgColor: Int get() = color_1_exact
    val secondaryColor: Int get() = color_2_dark
    val color3Light: Int get() = color_3_light
    val color4Accent: Int get() = color_4_accent
    val color: Int get() = color_5_shapes
    val decorationColor: Int get() = color_5_shapes
    val menuColor: Int get() = colorAppNav
    val mainColor: Int get() = colorAppNav
    val backgroundColor: Int get() = colorInterior
    val textColor: Int get() = colorTextBody

    /**
     * Ratios above 1.65 are narrow, below 1.4 are wide, and 1.4 to 1.65 inclusive are normal; e.g.
     * 2.0 is narrow, 1.5 normal, 1.33 wide. A null, zero or negative ratio skips bucketing. Empty
     * strings count as absent throughout.
     */
    fun pickBackgroundImage(aspectRatio: Float? = null): String? {
        // level 1 = home | app | countdown
        // level 2 = narrow | normal | wide

        // Pick the correct background
        if ((aspectRatio != null) && (aspectRatio > 0)) {
            // the device aspect ratio has been provided or supported by this device,
            //   choose background based on aspect ratio specified
            val best: String? = when {
                (aspectRatio > 1.65) -> { // narrow
                    // Within each bucket the app image beats the home image. Countdown images are
                    // never considered here.
                    when {
                        bgAppNarrow.isNullOrEmpty().not() -> bgAppNarrow
                        bgHomeNarrow.isNullOrEmpty().not() -> bgHomeNarrow
                        else -> null
                    }
                }
                (aspectRatio < 1.4) -> { // wide
                    when {
                        bgAppWide.isNullOrEmpty().not() -> bgAppWide
                        bgHomeWide.isNullOrEmpty().not() -> bgHomeWide
                        else -> null
                    }
                }
                else -> { // normal
                    when {
                        bgAppNormal.isNullOrEmpty().not() -> bgAppNormal
                        bgHomeNormal.isNullOrEmpty().not() -> bgHomeNormal
                        else -> null
                    }
                }
            }
            // An empty bucket falls through to the general search below instead of returning null.
            if (best != null) return best
        }

        when {  // look for any background on the app level
            // The fallback tries normal, then narrow, then wide, with app before home at each
            // size. It returns null only when all six are null or empty.
            bgAppNormal.isNullOrEmpty().not() -> return bgAppNormal
            bgHomeNormal.isNullOrEmpty().not() -> return bgHomeNormal
            else -> {
                // no handy matches, return just anything...
                when {
                    bgAppNarrow.isNullOrEmpty().not() -> return bgAppNarrow
                    bgHomeNarrow.isNullOrEmpty().not() -> return bgHomeNarrow
                    bgAppWide.isNullOrEmpty().not() -> return bgAppWide
                    bgHomeWide.isNullOrEmpty().not() -> return bgHomeWide
                    else -> return null
                }
            }
        }
    }

    // The count down screen has 'normal', 'wide', and 'narrow' background options,
    // falling back to the app and home levels
    fun pickCountDownBackground(aspectRatio: Float? = null): String? {
        // level 1 = home | app | countdown
        // level 2 = narrow | normal | wide

        // Pick the correct background
        if ((aspectRatio != null) && (aspectRatio > 0)) {
            // the device aspect ratio has been provided or supported by this device,
            //   choose background based on aspect ratio specified
            val best: String? = when {
                (aspectRatio > 1.65) -> { // narrow
                    // Within each bucket, countdown beats app, which beats home.
                    when {
                        bgCountDownNarrow.isNullOrEmpty().not() -> bgCountDownNarrow
                        bgAppNarrow.isNullOrEmpty().not() -> bgAppNarrow
                        bgHomeNarrow.isNullOrEmpty().not() -> bgHomeNarrow
                        else -> null
                    }
                }
                (aspectRatio < 1.4) -> { // wide
                    when {
                        bgCountDownWide.isNullOrEmpty().not() -> bgCountDownWide
                        bgAppWide.isNullOrEmpty().not() -> bgAppWide
                        bgHomeWide.isNullOrEmpty().not() -> bgHomeWide
                        else -> null
                    }
                }
                else -> { // normal
                    when {
                        bgCountDownNormal.isNullOrEmpty().not() -> bgCountDownNormal
                        bgAppNormal.isNullOrEmpty().not() -> bgAppNormal
                        bgHomeNormal.isNullOrEmpty().not() -> bgHomeNormal
                        else -> null
                    }
                }
            }
            if (best != null) return best
        }

        // look for any background on the countdown, app, or homescreen level
        when {  // check countdown level
            // The fallback goes size by size: all three normal images first, then narrow, then
            // wide, each in countdown, app, home order.
            bgCountDownNormal.isNullOrEmpty().not() -> return bgCountDownNormal
            bgAppNormal.isNullOrEmpty().not() -> return bgAppNormal
            bgHomeNormal.isNullOrEmpty().not() -> return bgHomeNormal
            else -> { // check other levels
                when {
                    bgCountDownNarrow.isNullOrEmpty().not() -> return bgCountDownNarrow
                    bgAppNarrow.isNullOrEmpty().not() -> return bgAppNarrow
                    bgHomeNarrow.isNullOrEmpty().not() -> return bgHomeNarrow
                    bgCountDownWide.isNullOrEmpty().not() -> return bgCountDownWide
                    bgAppWide.isNullOrEmpty().not() -> return bgAppWide
                    bgHomeWide.isNullOrEmpty().not() -> return bgHomeWide
                    else -> return null
                }
            }
        }
    }

    /**
     * Unlike pickBackgroundImage, home beats app here and narrow starts above 1.7. Zero or
     * negative ratios are not filtered, so they land in the wide bucket.
     */
    fun pickAppBackground(aspectRatio: Float? = null): String? {
        // level 1 = home | app
        // level 2 = wide | normal | narrow

        // Pick the correct background
        if (aspectRatio != null) {
            // the device aspect ratio has been provided or supported by this device,
            //   choose background based on aspect ratio specified
            val best: String? = when {
                (aspectRatio > 1.7) -> { // narrow
                    when {
                        bgHomeNarrow.isNullOrEmpty().not() -> bgHomeNarrow
                        bgAppNarrow.isNullOrEmpty().not() -> bgAppNarrow
                        else -> null
                    }
                }
                (aspectRatio < 1.4) -> { // wide
                    when {
                        bgHomeWide.isNullOrEmpty().not() -> bgHomeWide
                        bgAppWide.isNullOrEmpty().not() -> bgAppWide
                        else -> null
                    }
                }
                else -> { // normal
                    // Ratios from 1.4 to 1.7 inclusive land here; e.g. 1.68 is normal here but
                    // narrow in the other pickers.
                    when {
                        bgHomeNormal.isNullOrEmpty().not() -> bgHomeNormal
                        bgAppNormal.isNullOrEmpty().not() -> bgAppNormal
                        else -> null
                    }
                }
            }
            if (best != null) return best
        }

        // Use a relatively desirable background if no hints or aspect provided
        return when {
            // With no ratio or an empty bucket, the order is normal, narrow, wide, with home
            // before app at each size.
            bgHomeNormal.isNullOrEmpty().not() -> bgHomeNormal
            bgAppNormal.isNullOrEmpty().not() -> bgAppNormal
            bgHomeNarrow.isNullOrEmpty().not() -> bgHomeNarrow
            bgAppNarrow.isNullOrEmpty().not() -> bgAppNarrow
            bgHomeWide.isNullOrEmpty().not() -> bgHomeWide
            bgAppWide.isNullOrEmpty().not() -> bgAppWide
            else -> null
        }
    }
}
