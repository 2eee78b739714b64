/*
 * Turns a toasts response into EventToast rows for one event, parsing each entry's creation time
 * to epoch milliseconds.
 */
package com.garroro.datalayer.network.query

import app.model.EventToast
import com.garroro.datalayer.network.inner.NetToast
import com.garroro.datalayer.network.NetQuery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ToastsGet(
        var section_id: Int,
        var title: String,
        var entries: Map<Int, NetToast>
): NetQuery {
    /**
     * Each map key becomes the toast id; a ctime not matching the pattern makes parse throw
     * ParseException, and a null parse result falls back to the current time.
     */
    @Throws(ParseException::class)
    fun toDb(eventId: Int):List<EventToast> {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        return entries.map {
            EventToast(it.key,eventId,it.value.text, (formatter.parse(it.value.ctime) ?: Date()).time,it.value.guest_id,it.value.guest_name,it.value.guest_pic)
        }
    }
}
