/*
 * Media item record: url, url_t, width and height are required, and only media_id may be null.
 */
package com.garroro.datalayer.network.inner

data class NetWidgetMedia (
    var url: String,
    var url_t: String,
    var width: Int,
    var height: Int,
    var media_id: Int?
)
