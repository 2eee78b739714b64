/*
 * Mutable data holder for one style group; parent_id, tags and theme_id may be null.
 */
package com.garroro.datalayer.network.inner

data class NetThemeStyleGroup(
    var id: Int,
    var name: String,
    var parent_id: Int?,
    var tags: String?,
    var theme_id: Int?,
    var w : Int
)
