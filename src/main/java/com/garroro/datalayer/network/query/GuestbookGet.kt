/*
 * Converts a guestbook section's Int-keyed entries into GuestBook rows stamped with the given
 * event id.
 */
package com.garroro.datalayer.network.query

import app.model.GuestBook
import com.garroro.datalayer.network.inner.NetGuestbook
import com.garroro.datalayer.network.NetQuery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class GuestbookGet(var section_id: Int, var title: String?, var entries: Map<Int, NetGuestbook>) : NetQuery {
    @Throws(ParseException::class)
    fun toGuestBookDb(eventId: Int): List<GuestBook> {
        // Locale.US keeps parsing independent of the device locale; the time zone is the JVM
        // default, so ctime is read as local time.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val collect = entries.map {
            // A ctime that doesn't match the pattern throws ParseException out of the method; a
            // null result falls back to the current time, and date.time is stored as milliseconds
            // since the epoch.
            val date = dateFormat.parse(it.value.ctime) ?: Date()
            GuestBook(it.key, eventId, it.value.text, date.time, it.value.guest_id, it.value.guest_name, it.value.guest_pic, it.value.url, it.value.url_t)

        }
        return collect
    }
}
