/*
 * Holds one theme filter choice: a FilterType category plus its id and name.
 */
package com.garroro.datalayer

data class ThemeFilter(val type: FilterType, val id: Int, val name: String) {
    enum class FilterType {
        ALL,
        TREND,
        DESIGNER,
        COLOR,
        STYLE,
        CATEGORY,
        FAVORITES,
    }
}
