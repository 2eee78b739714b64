package com.garroro.datalayer.network.query

import app.model.CurrentFont
import app.model.CurrentTheme
import com.garroro.datalayer.enums.ClockType
import com.garroro.datalayer.network.inner.NetThemeFontInfo
import com.garroro.datalayer.network.inner.NetThemeVars
import com.garroro.android.util.ColorUtils.toColorInt
import com.garroro.datalayer.network.NetQuery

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
     * Builds one CurrentFont per key except "special". A font is lowercase if its own flag or the
     * special flag is set. A missing font name becomes "" and a missing size becomes 0.
     */
    fun extractFonts(eventId: Int): List<CurrentFont> {
        val list = mutableListOf<CurrentFont>()
        // the "special" entry carries settings that apply to every font
        val isGloballyLowerCase = font_package_info["special"]?.lowercase ?: false

    // The "special" entry becomes no font itself. The list follows the map's iteration order.
    font_package_info.forEach { (key, info) ->
        if (key != "special") {
            list.add(
                CurrentFont(
                    event_id = eventId,
                    font_key = key,
                    name_internal = info.font ?: "",
                    font_size = info.size ?: 0,
                    leading = info.leading,
                    capitalize = info.capitalize,
                    kerning = info.kerning,
                    hexcolor = info.color.toColorInt(),
                    lowercase = (info.lowercase ?: false) || isGloballyLowerCase
                )
            )
        }
      }
      return list
    }

  fun toCurrentTheme(): CurrentTheme {

    // Both a null or empty name and an unknown one fall back to MINIMAL, since valueOf throws on
    // any name that doesn't match a ClockType constant exactly, case included.
    val clockType = try {
      val ct = app_clockhands
      if (ct.isNullOrEmpty())
        ClockType.MINIMAL
      else
        ClockType.valueOf(ct)
    } catch (x: Exception) {
      ClockType.MINIMAL
    }

    // app_layout must be numeric or null (null gives 1), because toInt isn't inside the try above.
    // The date flags are true only for "YES" in any case, and null gives false.
    return CurrentTheme(
      theme_id = theme_id,
      is_selected = false,
      theme_name = name ?: "",
      theme_description = description,
      theme_font_package = font_package ?: "",
      theme_color = swatch.toColorInt(),
      app_layout = app_layout?.toInt() ?: 1,
      app_clockhands = clockType,
      app_date_show = "YES".equals(app_date_show,ignoreCase = true),
      app_date_shape = app_date_shape ?: "",
      app_date_private = "YES".equals(private,ignoreCase = true),
      event_type_id = event_type_id,
      color_1_exact = vars.color_1_exact.toColorInt(),
      color_2_dark = vars.color_2_dark.toColorInt(),
      color_3_light = vars.color_3_light.toColorInt(),
      color_4_accent = vars.color_4_accent.toColorInt(),
      color_5_shapes = vars.color_5_shapes.toColorInt(),
      color_app_nav = vars.color_app_nav.toColorInt(),
      color_app_text_title = vars.color_app_text_title.toColorInt(),
      color_band = vars.color_band.toColorInt(),
      color_interior = vars.color_interior.toColorInt(),
      color_overlay = vars.color_overlay.toColorInt(),
      color_text_body = vars.color_text_body.toColorInt(),
      color_text_on_band = vars.color_text_on_band.toColorInt(),
      web_multi = vars.web_multi ?: "",
      web_single = vars.web_single ?: "",
      app_bg_home_normal = vars.app_bg?.get("HOME")?.normal,
      app_bg_home_wide = vars.app_bg?.get("HOME")?.wide,
      app_bg_home_narrow = vars.app_bg?.get("HOME")?.narrow,
      app_texture_normal = vars.app_bg?.get("BG")?.normal,
      app_texture_wide = vars.app_bg?.get("BG")?.wide,
      app_texture_narrow = vars.app_bg?.get("BG")?.narrow,
      app_bg_countdown_normal = vars.app_bg?.get("COUNTDOWN")?.normal,
      app_bg_countdown_wide = vars.app_bg?.get("COUNTDOWN")?.wide,
      app_bg_countdown_narrow = vars.app_bg?.get("COUNTDOWN")?.narrow,
    )

  }
}
