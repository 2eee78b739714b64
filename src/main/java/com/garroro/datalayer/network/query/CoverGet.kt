/*
 * Wraps one cover section response and turns its nested item into rows keyed by the caller's event
 * id: toDb builds the single CoverItem, with absent strings becoming empty text, and toGalleryDb
 * builds the item's media list.
 */
package com.garroro.datalayer.network.query

import app.model.CoverItem
import app.model.CoverMediaItem
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetCoverItem

data class CoverGet(
    var section_id: Int?,
    var title: String?,
    var item: NetCoverItem?
) : NetQuery {
    fun toDb(eventId: Int): CoverItem {
        // Slider is 1 only for "y" in any case or exactly "1", else 0. Flags are true only when
        // equal to 1. A null item gives id 0.
        return CoverItem(
            id = item?.id ?: 0,
            eventId = eventId,
            title1 = item?.title1 ?: "",
            title2 = item?.title2 ?: "",
            text = item?.text ?: "",
            sliderType = if (item?.slider.equals("y", true)
                || item?.slider.equals("1")
            ) 1 else 0,
            video = item?.video_link ?: "",
            hasDate = item?.bool_date == 1,
            hasRSVP = item?.bool_rsvp == 1,
            hasAddress = item?.bool_addr == 1,
            hasBg = item?.bool_bg == 1,
            colorBg = item?.color_overlay ?: "",
            colorText = item?.color_text ?: "",
        )

    }

    /**
     * Delegates to the nested item's own gallery mapping; when item is null the result is an empty
     * list rather than null.
     */
    fun toGalleryDb(eventId: Int): List<CoverMediaItem> {
        return item?.toGalleryDb(eventId) ?: listOf()
    }
}
