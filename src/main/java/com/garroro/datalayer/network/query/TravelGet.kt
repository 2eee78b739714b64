/*
 * Flattens a travel section response into widget rows and gallery image rows. Items arrives
 * untyped and is read as a list of maps whose numbers are Doubles; toDbItems and toGallery both
 * link their output to a header id supplied by the caller, with the header widget carrying the
 * response's own text and its media forming part of the gallery.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import com.garroro.datalayer.network.inner.NetWidgetMedia
import util.AnyCasts
import com.garroro.datalayer.network.NetQuery

data class TravelGet(
    var text: String?,
    var url: String?,
    var media: List<NetWidgetMedia>?,
    var items: Any?,
    var section_id: Int)
:NetQuery{

    /**
     * Header media rows get id 0 and point at headerId; a null media list yields an empty list.
     */
    private fun toGalleryHeader(headerId:Int): List<WidgetsGalleryItems> = media?.map {
        WidgetsGalleryItems(0, it.url, it.url_t, it.width, it.height, it.media_id,headerId)
    } ?: listOf<WidgetsGalleryItems>()

    //just for this header item
    private fun toHeaderWidget(eventId: Int,sectionName:String, headerId: Int) =
        Widgets(headerId,
        type = "HEADER",
                section = sectionName,
                tid = 0,
                eventId = eventId,
                position = -1,title=text)


    /**
     * Returns one widget per item plus a final header widget, so n items give n + 1 rows.
     */
    fun toDbItems(eventId: Int, sectionName: String, headerId: Int): MutableList<Widgets> {
        var widgets = AnyCasts.asList(items)
                .map {
                    // Numeric fields arrive as Double and are truncated with toInt, e.g. 7.0
                    // becomes 7; a missing id, tid or w fails the cast. rgb is joined with commas,
                    // so ["12","34","56"] gives "12,34,56".
                    Widgets(
                            (it["id"] as Double).toInt(),
                            type = it["type"] as String,
                            section = sectionName,
                            eventId = eventId,
                            tid = (it["tid"] as Double).toInt(),
                            icon = it["fa_icon"] as String?,
                            title = it["title"] as String?,
                            title2 = it["title2"] as String?,
                            text = it["text"] as String?,
                            link = it["link"] as String?,
                            linkName = it["link_name"] as String?,
                            url = it["url"] as String?,
                            notes = it["notes"] as String?,
                            rgb = (it["rgb"] as? List<String>)?.joinToString(","),
                            position = (it["w"] as Double).toInt()
                    )
                }.toMutableList()
                     // The header is appended last; its position -1 and tid 0 set it apart from
                     // the item rows.
                     widgets.add(toHeaderWidget(eventId,sectionName,headerId))
        return widgets
    }

    /**
     * Gallery rows come in three groups: item pics, then header media, then item media; every row
     * has id 0.
     */
    fun toGallery(headerId: Int): MutableList<WidgetsGalleryItems> {
        // Pics rows point at their item's id, linking each image to the widget built from the same
        // item; an item without a pics list contributes nothing.
        val galleryItems = AnyCasts.asList(items)
                .flatMap {
                    (it["pics"] as? List<Map<String, Any>>)?.map { mpic ->
                        WidgetsGalleryItems(
                                0,
                                mpic["url"] as String,
                                mpic["url_t"] as String?,
                                (mpic["width"] as Double?)?.toInt(),
                                (mpic["height"] as Double?)?.toInt(),
                                (mpic["media_id"] as Double?)?.toInt(),
                                (it["id"] as Double).toInt()
                        )
                    }
                            ?: emptyList<WidgetsGalleryItems>()
                }.toMutableList()

        galleryItems.addAll(toGalleryHeader(headerId))

        // A second pass over items adds each item's media list the same way, also keyed by the
        // item id.
        galleryItems.addAll(
                AnyCasts.asList(items)
                        .flatMap {
                            (it["media"] as? List<Map<String, Any>>)?.map { mpic ->
                                WidgetsGalleryItems(
                                        0,
                                        mpic["url"] as String,
                                        mpic["url_t"] as String?,
                                        (mpic["width"] as Double?)?.toInt(),
                                        (mpic["height"] as Double?)?.toInt(),
                                        (mpic["media_id"] as Double?)?.toInt(),
                                        (it["id"] as Double).toInt()
                                )
                            }
                                    ?: emptyList<WidgetsGalleryItems>()
                        }
        )
        return galleryItems
    }
}
