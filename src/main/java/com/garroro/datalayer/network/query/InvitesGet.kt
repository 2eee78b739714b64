/*
 * Converts the NetInvite items of an invites response into app Invite models, one per item,
 * keeping their order.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetInvite
import app.model.Invite
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class InvitesGet(var error: Any?,
                      var items: List<NetInvite>) : NetQuery {
    fun toDb(): List<Invite> {
        // A new formatter is made on each call, so calls never share SimpleDateFormat state, which
        // is not thread-safe.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return items.map {
            // A null event_date becomes Date(0), the epoch; a string not in yyyy-MM-dd form makes
            // parse throw and aborts the whole list.
            val eventDate = it.event_date
            // The bool_footer and bool_rsvp flags become true only when exactly 1.
            Invite(
                it.id,
                it.hash_id,
                it.title,
                it.host_name,
                if (eventDate == null) Date(0) else sdf.parse(eventDate),
                it.text,
                it.video_link,
                it.bool_footer == 1,
                it.bool_rsvp == 1,
                it.url,
                it.view_count,
                it.ct,
                it.mt
            )
        }
    }
}
