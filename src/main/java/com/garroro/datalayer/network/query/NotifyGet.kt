/*
 * Flattens each NetNotification, including its nested guest fields, into one Notification2 row,
 * keeping item order.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetNotification
import app.model.Notification2

data class NotifyGet(var error: Any,
                     var items: List<NetNotification>) : NetQuery {
    /**
     * A null action_data is replaced by an empty string, so Notification2 receives a non-null
     * value.
     */
    fun toNotifications(): List<Notification2> =
        items.map { Notification2(
            it.id,
            it.subevent_id,
            it.viewed,
            it.action_type,
            it.action_data ?: "",
            it.action_reason,
            it.guest.id,
            it.guest.name_first,
            it.guest.name_last,
            it.guest.email,
            it.ctime,
            it.mtime
        ) }
}
