/*
 * Converts a gallery section's items into GalleryItem rows for one event, keeping the order
 * received.
 */
package com.garroro.datalayer.network.query

import app.model.GalleryItem
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetGalleryItem

data class GalleryGet(
    var section_id: Int,
    var title: String?,
    var items: List<NetGalleryItem>
) : NetQuery {
    /**
     * A null width or height becomes 0 and a null format becomes empty text; url_t becomes
     * thumbnail and w becomes position, and other fields pass through unchanged.
     */
    fun toGallery(eventId: Int): List<GalleryItem> {
        return items.map {
            GalleryItem(
                id = it.id,
                eventId = eventId,
                url = it.url,
                thumbnail = it.url_t,
                caption = it.caption,
                width = it.width ?: 0,
                height = it.height ?: 0,
                format = it.format ?: "",
                position = it.w,
                guestId = it.guest_id,
                guestName = it.guest_name,
                guestPic = it.guest_pic
            )}
    }
}
