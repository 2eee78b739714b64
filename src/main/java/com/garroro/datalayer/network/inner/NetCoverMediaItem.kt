/*
 * Nullable id, url and w for one cover media entry, read by NetCoverItem.toGalleryDb.
 */
package com.garroro.datalayer.network.inner

data class NetCoverMediaItem(
    var id: Int?,
    var url: String?,
    var w: Int?
)
