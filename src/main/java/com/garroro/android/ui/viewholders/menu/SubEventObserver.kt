/*
 * Fills the event fields of an EventsViewHolder binding from an observed list of sub-events. A
 * null or empty list hides every field. Otherwise the first sub-event supplies the title, the time
 * range text and an uppercase "MMM dd" start date, and any further sub-events are summarised as a
 * count. The accent color tints the divider and the calendar icon, while the text color passed in
 * by the holder colors the texts.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.formatEventTime
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.SubEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SubEventObserver(
    val events: EventsViewHolder,
    val activity: BaseActivity,
    val textColor: Int
) : Observer<List<SubEvent>?> {
    override fun onChanged(t: List<SubEvent>?) {
        events.binding.apply {
            val evt = t?.firstOrNull()
            if (evt == null) {
                nameView.visibility = View.GONE
                dateView.visibility = View.GONE
                timeView.visibility = View.GONE
                divider.visibility = View.GONE
                iconView.visibility = View.GONE
                statusView.visibility = View.GONE
                calendarIcon.visibility = View.GONE
                noteView.visibility = View.GONE
            } else {
                // If reading the accent color throws, the divider, calendar icon and status text
                // fall back to light gray.
                var statusColor = Color.LTGRAY
                try {
                    statusColor = activity.guestStats.accentColor
                } catch (ex: Exception) {
                }
                divider.setBackgroundColor(statusColor)

                val tint = ColorStateList.valueOf(statusColor)
                calendarIcon.backgroundTintList = tint
                calendarIcon.refreshDrawableState()
                // The status text contrasts with the status color, not with the holder's
                // textColor.
                val statusTextColor = statusColor.contrastingTextColor()
                statusView.setTextColor(statusTextColor)

                dateView.visibility = View.VISIBLE
                timeView.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                noteView.visibility = View.VISIBLE

                val evtTitle = evt.name
                // An empty name hides timeView, which carries the sub-event title here, instead of
                // leaving a blank line.
                if (evtTitle.isEmpty()) {
                    timeView.visibility = View.GONE
                } else {
                    timeView.visibility = View.VISIBLE
                    timeView.text = evtTitle
                    timeView.setTextColor(textColor)
                }

                // timeStart and timeEnd are taken as seconds and multiplied by 1000 for Date. Null
                // or non-positive values give null; for example, a start of 0 gives no start Date
                // and an empty dateView.
                val s = evt.timeStart?.toInt()?.takeIf { it > 0 }?.let { Date(it * 1000L) }
                val e = evt.timeEnd?.toInt()?.takeIf { it > 0 }?.let { Date(it * 1000L) }
                val tzid = evt.timezone

                noteView.text = formatEventTime(activity, s, e, tzid)
                noteView.setTextColor(textColor)

                // t cannot be null here because evt was taken from it. Example: with 3 sub-events
                // the first is shown, and the plural is asked for 2, passed both as the quantity
                // and as the format argument.
                if (t!!.size > 1) {
                    statusView.visibility = View.VISIBLE
                    calendarIcon.visibility = View.VISIBLE
                    nameView.visibility = View.VISIBLE
                    nameView.text =
                        activity.resources.getQuantityString(
                            R.plurals.events_count,
                            t.size - 1,
                            t.size - 1
                        )
                    nameView.setTextColor(textColor)
                } else {
                    statusView.visibility = View.GONE
                    calendarIcon.visibility = View.GONE
                    nameView.visibility = View.GONE
                }

                // Locale.US keeps the month abbreviation in English before it is uppercased. An
                // empty timezone leaves the formatter on the default zone, and Java maps an
                // unrecognised ID to GMT.
                val sd = SimpleDateFormat("MMM dd", Locale.US)
                if (tzid.isNotEmpty()) {
                    val timeZone = TimeZone.getTimeZone(tzid)
                    timeZone?.let {
                        sd.timeZone = timeZone
                    }
                }
                val startDate = s?.let { sd.format(it).uppercase(Locale.getDefault()) } ?: ""
                dateView.text = startDate
                dateView.setTextColor(textColor)
            }
        }
    }
}
