/*
 * Mutable data holder: id, url and w are non-null; the other eight fields are nullable, and none
 * has defaults.
 */
package com.garroro.datalayer.network.inner

data class NetGalleryItem(
    var id: Int,
    var url: String,
    var url_t: String?,
    var width: Int?,
    var height: Int?,
    var format: String?,
    var caption: String?,
    var guest_id: Int?,
    var guest_name: String?,
    var guest_pic: String?,
    var w: Int
)
