/*
 * Describes a named style group with tags and a sort position.
 */
package app.model

/**
 * parentId and themeId are nullable and may hold no value.
 */
data class ThemeStyleGroup(val id: Int, val name: String, val parentId: Int?, val tags: String, val themeId: Int?, val position: Int)
