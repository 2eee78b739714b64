package com.garroro.datalayer.db.dao

/**
 * The theme queries of ThemesDao. tagsIds are style-group ids (themes_groups.group_id), fontsIds
 * are designer ids (themes.designer_id) and the type ids are event types (themes_types.type_id).
 * The search queries put the most popular themes first, the selection queries keep only the
 * favourites, and the others follow the catalogue position. The queries that take a themeId put
 * that theme and its colour variants first; the others put the themes matching the most style
 * groups first.
 */
object ThemesSql {
    const val OBSERVE_ALL_THEMES = "SELECT * FROM themes"

    const val OBSERVE_SORTED_THEMES = "SELECT * FROM themes ORDER BY position"

    const val OBSERVE_THEME_BY_ID = "SELECT * FROM themes WHERE id = :themeId"

    const val MATCH = "SELECT * FROM themes WHERE id IN (SELECT theme_id FROM themes_groups WHERE group_id IN (:tagsIds)) AND designer_id IN (:fontsIds)"

    const val OF_TYPES = " AND id IN (SELECT theme_id FROM themes_types WHERE type_id IN (:themeTypeIds))"

    const val FAVOURITES = " AND id IN (SELECT theme_id FROM themes_favourites)"

    const val BY_TAGS = " ORDER BY (SELECT COUNT(*) FROM themes_groups WHERE themes_groups.theme_id = themes.id AND group_id IN (:tagsIds)) DESC"

    const val BY_THEME = " ORDER BY (id = :themeId OR parent_id = :themeId) DESC"

    const val OBSERVE_THEMES_WITH_TAGS = MATCH + BY_TAGS + ", popularity DESC"

    const val SELECT_THEME_TYPE_OPTIONS = MATCH + OF_TYPES + BY_TAGS + ", popularity DESC"

    const val OBSERVE_THEME_GROUPS_BY_RELEASE = MATCH + BY_THEME + ", popularity DESC"

    const val OBSERVE_FILTERED_THEMES = MATCH + OF_TYPES + BY_THEME + ", popularity DESC"

    const val OBSERVE_SELECTION_THEMES = MATCH + FAVOURITES + BY_TAGS + ", position"

    const val OBSERVE_THEMES_EXCLUDING = MATCH + OF_TYPES + FAVOURITES + BY_TAGS + ", position"

    const val OBSERVE_THEMES_FOR_PACKAGE = MATCH + FAVOURITES + BY_THEME + ", position"

    const val OBSERVE_THEMES_WITH_FONTS = MATCH + OF_TYPES + FAVOURITES + BY_THEME + ", position"

    const val OBSERVE_THEME_SEARCH = MATCH + BY_TAGS + ", position"

    const val OBSERVE_THEMES_BY_KEYS = MATCH + OF_TYPES + BY_TAGS + ", position"

    const val OBSERVE_THEME_GROUPS_BY_TYPE = MATCH + BY_THEME + ", position"

    const val OBSERVE_THEME_VARIANTS = MATCH + OF_TYPES + BY_THEME + ", position"

    const val OBSERVE_THEME_TYPE_COUNTS = "SELECT COUNT(*) FROM themes_types WHERE type_id = :vendorTypeId"
}
