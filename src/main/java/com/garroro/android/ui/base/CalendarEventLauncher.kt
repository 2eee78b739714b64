/*
 * Shows a calendar event editor from a dialog's negative action, pre-filled with the constructor's
 * start, end, title and optional location.
 */
package com.garroro.android.ui.base

import android.content.Intent
import app.ui.AlertBuilder.DialogCallbacks
import java.util.Calendar

internal class CalendarEventLauncher(
    private val beginTime: Long,
    private val endTime: Long,
    private val title: String,
    private val location: String?,
    private val activity: BaseActivity
) : DialogCallbacks() {
    override fun onNegative() {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"

        // A zero start time counts as unset and becomes the current moment.
        val begin = if (beginTime != 0L) beginTime else Calendar.getInstance().timeInMillis
        var end = endTime
        // A missing end lasts one hour; an earlier end is moved forward by whole days
        if (end < begin) {
            if (end == 0L) end = begin + 60 * 60 * 1000 else
                while (end < begin) {
                    // Example: a start at 22:00 with an end of 01:00 that day becomes 01:00 the
                    // next day.
                    end += 24 * 60 * 60 * 1000
                }
        }

        intent.putExtra("beginTime", begin)
        intent.putExtra("endTime", end)
        intent.putExtra("title", title)
        if (location != null) intent.putExtra("eventLocation", location)

        activity.startActivity(intent)
    }

}
