/*
 * Mutable data holder with fourteen fields, all nullable and without defaults, so each one must be
 * passed explicitly and may be null.
 */
package com.garroro.datalayer.network.inner

data class NetEventListItem(
    var event_id: Int?,
    var hash: String?,
    var internal: Int?,
    var membership: String?,
    var type: String?,
    var type_name: String?,
    var name: String?,
    var date_start: String?,
    var slug: String?,
    var code: String?,
    var theme_id: Int?,
    var theme_name: String?,
    var host: String?,
    var url_img: String?
)
