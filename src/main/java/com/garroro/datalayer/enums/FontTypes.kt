/*
 * Maps each font role constant to a fixed string key, exposed through the type property.
 */
package com.garroro.datalayer.enums

enum class FontTypes(val type: String) {

    TITLE1("title_t1"),
    TITLE2("title_t2"),
    DATE1("coverDate_t1"),
    DATE2("coverDate_t2"),
    SUB("subhead"),
    SUB_SMALL("subhead_small"),
    SUB_LARGE("subhead_large"),
    NAV("navigation")

}
