/*
 * Network-side font settings, all nullable, turned into a ThemeFontPackage database row by
 * toDbFont.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.db.dto.ThemeFontPackage

data class NetThemeFontInfo(
    var font: String?,
    var size: Int?,
    var leading: Int?,
    var capitalize: Boolean?,
    var kerning: Int?,
    var color: String?,
    var lowercase: Boolean?
){
    /**
     * Passes 0 as the first argument, takes packageName and type from the caller, and copies each
     * font field unchanged, nulls included.
     */
    fun toDbFont(packageName : String , type:String): ThemeFontPackage {
        return ThemeFontPackage(
            0,
            packageName,
            type,
            font,
            size,
            leading,
            capitalize,
            kerning,
            color,
            lowercase
        )
    }
}
