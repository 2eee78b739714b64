/*
 * Turns a registry response with untyped items into database DTOs, casting items through
 * AnyCasts.asList to string-keyed maps and truncating Double numbers to Int.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import util.AnyCasts

data class RegistryGet(
    var section_id: Int,
    var title: String?,
    var text: String?,
    var items: Any?
) : NetQuery {
    fun toDbGallery(): List<WidgetsGalleryItems> {
        // Items without a pics list add nothing; each picture row takes the parent item's id last,
        // e.g. item 3.0 with pics 7.0 and 8.0 gives two rows tagged 3.
        return (AnyCasts.asList(items) as List<Map<String, Any>>).flatMap { g ->
            (g["pics"] as? List<Map<String, Any>>)?.map { p ->
                WidgetsGalleryItems(
                    (p["id"] as Double).toInt(),
                    p["url"] as String,
                    null,
                    null,
                    null,
                    null,
                    (g["id"] as Double).toInt()
                )
            } ?: listOf()
        }
    }

    fun toDbItems(eventId: Int): List<Widgets> {
        return (AnyCasts.asList(items) as List<Map<String, Any>>).map {
            // Each row gets type "REGISTRY" and the caller's eventId; id, type, tid and w are
            // required and throw if missing.
            Widgets(
                (it["id"] as Double).toInt(),
                "REGISTRY",
                it["type"] as String,
                (it["tid"] as Double).toInt(),
                null,
                null,
                it["title"] as String?,
                it["listedas"] as String?,
                it["link_default"] as String?,
                it["link_instance"] as String?,
                it["title2"] as String?,
                it["text"] as String?,
                it["link"] as String?,
                it["link_name"] as String?,
                it["url"] as String?,
                null,
                null,
                (it["w"] as Double).toInt(),
                null,
                eventId
            )
        }
    }
}
