/*
 * Holds theme colors and file references as strings in a mutable data class whose generated equals
 * and copy cover every field.
 */
package com.garroro.datalayer.network.inner

/**
 * Six fields accept null; app_bg keys strings to NetThemeAppBg entries.
 */
data class NetThemeVars(
    var color_1_exact: String ,
    var color_2_dark: String,
    var color_3_light: String?,
    var color_4_accent: String
    ,
    var color_5_shapes: String?,
    var color_app_nav: String,
    var color_app_text_title: String,
    var color_band: String,
    var color_interior: String,
    var color_overlay: String,
    var color_text_body: String,
    var color_text_on_band: String,
    var file_frame: String,
    var file_web_bg: String,
    var file_mobile_bg1: String,
    var file_mobile_bg2: String?,
    var app_bg: Map<String,NetThemeAppBg>?,
    var web_multi:String?,
    var web_single: String?
)
