/*
 * Mutable holder for a cover block's titles, text, flags, colors and media, whose toGalleryDb
 * converts the nested media into CoverMediaItem rows.
 */
package com.garroro.datalayer.network.inner

import app.model.CoverMediaItem

data class NetCoverItem(
    var id: Int?,
    var title1: String?,
    var title2: String?,
    var text: String?,
    var slider: String?,
    var video_link: String?,
    var bool_date: Int?,
    var bool_rsvp: Int?,
    var bool_addr: Int?,
    var bool_bg: Int?,
    var color_overlay: String?,
    var color_text: String?,
    var media: List<NetCoverMediaItem>?
) {
    /**
     * Gives one row per media entry, all tagged with eventId; null media gives an empty list, and
     * a null id or w becomes 0.
     */
    fun toGalleryDb(eventId: Int): List<CoverMediaItem> {
        return media?.map { media ->
            CoverMediaItem(
                media.id ?: 0,
                eventId,
                media.w ?: 0,
                media.url ?: "",
            )
        } ?: emptyList()
    }
}
