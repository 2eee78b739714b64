/*
 * Converts a themes response into database models for designers, style groups and font slots; the
 * three conversion methods each read a separate field, so their call order does not matter.
 */
package com.garroro.datalayer.network.query

import app.model.ThemeDesigner
import app.model.ThemeStyleGroup
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.garroro.datalayer.network.inner.NetThemeDesigner
import com.garroro.datalayer.network.inner.NetThemeFontPackage
import com.garroro.datalayer.network.inner.NetThemeShort
import com.garroro.datalayer.network.inner.NetThemeStyleGroup
import com.garroro.datalayer.network.NetQuery

data class ThemesGet(
        var designers: List<NetThemeDesigner>,
        var style_groups: List<NetThemeStyleGroup>,
        var themes: List<NetThemeShort>,
        var font_packages: Map<String,NetThemeFontPackage>)
:NetQuery {
    /**
     * Designers map one to one, and a null url is stored as an empty string.
     */
    fun toDesignersDb(): List<ThemeDesigner> = designers.map {
        ThemeDesigner(
                it.id, it.name,it.text,it.prop, it.url?:"",it.w
        )
    }
    /**
     * Each package key yields nine slot rows tagged with the key and slot name; filterNotNull
     * drops nulls, such as a missing special, so two packages lacking special give at most 16
     * rows.
     */
    fun toFontsDb(): List<ThemeFontPackage> = font_packages.flatMap {
        listOf(it.value.special?.toDbFont(it.key,"special"),
                it.value.title_t1.toDbFont(it.key,"title_t1"),
                it.value.title_t2.toDbFont(it.key,"title_t2"),
                it.value.coverDate_t1.toDbFont(it.key,"coverDate_t1"),
                it.value.coverDate_t2.toDbFont(it.key,"coverDate_t2"),
                it.value.subhead.toDbFont(it.key,"subhead"),
                it.value.subhead_small.toDbFont(it.key,"subhead_small"),
                it.value.subhead_large.toDbFont(it.key,"subhead_large"),
                it.value.navigation.toDbFont(it.key,"navigation"))
    }.filterNotNull()
    /**
     * Style groups map one to one, and null tags become an empty string.
     */
    fun toStyleGroupsDb(): List<ThemeStyleGroup> = style_groups.map {
        ThemeStyleGroup(
                it.id, it.name,it.parent_id, it.tags?:"",it.theme_id, it.w
        )
    }
}
