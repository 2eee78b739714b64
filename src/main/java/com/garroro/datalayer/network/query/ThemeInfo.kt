/*
 * Converts a theme record received over the network into the app's models. extractFonts turns each
 * font entry into a CurrentFont tied to an event id, and toCurrentTheme builds a CurrentTheme from
 * the top-level fields and the nested vars. Neither method changes the record, so they can be
 * called in either order. Missing text falls back to empty strings, and "YES" flags become
 * booleans regardless of letter case.
 */
package com.garroro.datalayer.network.query

import app.model.CurrentFont
import app.model.CurrentTheme
import com.garroro.datalayer.enums.ClockType
import com.garroro.datalayer.network.inner.NetThemeFontInfo
import com.garroro.datalayer.network.inner.NetThemeVars
import com.garroro.android.util.ColorUtils.toColorInt
import com.garroro.datalayer.network.NetQuery

/**
 * The private field holds its flag as text, which toCurrentTheme compares to "YES" without regard
 * to case. font_package_info maps a key to font settings, and the key "special" is reserved.
 */
data class ThemeInfo(
    var theme_id: Int,
    var hash_id: String?,
    var name: String?,
    var sku: String?,
    var description: String?,
    var designer: String?,
    var font_package: String?,
    var swatch: String?,
    var app_layout: String?,
    var app_clockhands: String?,
    var app_date_show: String?,
    var app_date_shape: String?,
    var private: String?,    // "YES"
    var event_type_id: Int?,
    var vars: NetThemeVars,
    var status: Int?,
    var font_package_info: Map<String, NetThemeFontInfo>
  ): NetQuery {

    /**
     * Each key other than "special" becomes one CurrentFont whose type is that key, with "" for a
     * missing font name and 0 for a missing size. For example, if "special" has lowercase true, an
     * entry whose own lowercase is false still comes out lowercase.
     */
    fun extractFonts(eventId: Int): List<CurrentFont> {
        val list = mutableListOf<CurrentFont>()
        // the "special" entry carries settings that apply to every font
        val isGloballyLowerCase = font_package_info["special"]?.lowercase ?: false

    font_package_info.forEach { (key, info) ->
        if (key != "special") {
            list.add(
                CurrentFont(
                    eventId = eventId,
                    type = key,
                    fontName = info.font ?: "",
                    size = info.size ?: 0,
                    leading = info.leading,
                    capitalize = info.capitalize,
                    kerning = info.kerning,
                    color = info.color.toColorInt(),
                    lowercase = (info.lowercase ?: false) || isGloballyLowerCase
                )
            )
        }
      }
      return list
    }

  fun toCurrentTheme(): CurrentTheme {

    // A null or empty app_clockhands falls back to MINIMAL, and so does a name matching no
    // ClockType constant, because valueOf throws and the catch handles it. A bad clock value
    // therefore never stops the conversion.
    val clockType = try {
      val ct = app_clockhands
      if (ct.isNullOrEmpty())
        ClockType.MINIMAL
      else
        ClockType.valueOf(ct)
    } catch (x: Exception) {
      ClockType.MINIMAL
    }

    // The result is always marked current, and appLayout defaults to 1 when app_layout is null.
    // Backgrounds are looked up under HOME, BG and COUNTDOWN in vars.app_bg, each with normal,
    // wide and narrow variants that stay null when the map or key is absent.
    return CurrentTheme(
      id = theme_id,
      isCurrent = true,
      name = name ?: "",
      description = description,
      fontPackage = font_package ?: "",
      swatch = swatch.toColorInt(),
      appLayout = app_layout?.toInt() ?: 1,
      appClockHands = clockType,
      appDateShow = "YES".equals(app_date_show,ignoreCase = true),
      appDateShape = app_date_shape ?: "",
      isPrivate = "YES".equals(private,ignoreCase = true),
      eventTypeId = event_type_id,
      color_1_exact = vars.color_1_exact.toColorInt(),
      color_2_dark = vars.color_2_dark.toColorInt(),
      color_3_light = vars.color_3_light.toColorInt(),
      color_4_accent = vars.color_4_accent.toColorInt(),
      color_5_shapes = vars.color_5_shapes.toColorInt(),
      colorAppNav = vars.color_app_nav.toColorInt(),
      colorAppTextTitle = vars.color_app_text_title.toColorInt(),
      colorBand = vars.color_band.toColorInt(),
      colorInterior = vars.color_interior.toColorInt(),
      colorOverlay = vars.color_overlay.toColorInt(),
      colorTextBody = vars.color_text_body.toColorInt(),
      colorTextOnBand = vars.color_text_on_band.toColorInt(),
      webMultiImage = vars.web_multi ?: "",
      webSingleImage = vars.web_single ?: "",
      bgHomeNormal = vars.app_bg?.get("HOME")?.normal,
      bgHomeWide = vars.app_bg?.get("HOME")?.wide,
      bgHomeNarrow = vars.app_bg?.get("HOME")?.narrow,
      bgAppNormal = vars.app_bg?.get("BG")?.normal,
      bgAppWide = vars.app_bg?.get("BG")?.wide,
      bgAppNarrow = vars.app_bg?.get("BG")?.narrow,
      bgCountDownNormal = vars.app_bg?.get("COUNTDOWN")?.normal,
      bgCountDownWide = vars.app_bg?.get("COUNTDOWN")?.wide,
      bgCountDownNarrow = vars.app_bg?.get("COUNTDOWN")?.narrow,
    )

  }
}
