/*
 * Shows a time picker dialog seeded from a time passed in the arguments and reports the chosen
 * time to listener as a Date. Only the hour and minute change; the date and the smaller fields
 * come from the starting time.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class TimePicker : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    var timeMillis: Long = 0
    var listener: (Date) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bundle.getLong returns 0 for a missing TIME key, so the current time is used only when
        // there are no arguments at all.
        timeMillis = arguments?.getLong(TIME) ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis

        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)

        return TimePickerDialog(
            activity!!,
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: android.widget.TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)

        listener(calendar.time)
    }

    companion object {
        const val TIME = "time"
    }
}
