/*
 * Maps the event type list to EventType rows, copying each field directly and using the w value as
 * position.
 */
package com.garroro.datalayer.network.query

import app.model.EventType
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetEventType

data class EventTypes(
    var items: List<NetEventType>,
    var max_w: Int
) : NetQuery {
    /**
     * toDb reads only items, not max_w.
     */
    fun toDb(): List<EventType>{
        return items.map {
            EventType(
                id = it.id,
                name = it.name,
                subEventName = it.subevent_name,
                type = it.type,
                position = it.w,
                url = it.url)
        }
    }
}
