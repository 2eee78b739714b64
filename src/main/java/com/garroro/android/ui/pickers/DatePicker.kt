/*
 * Shows the system date dialog opened on the time in the "date" argument, or on the current time
 * without one, and hands the picked day to listener as a Date. onCreateDialog stores that start
 * time in dateMillis, which onDateSet reuses, so the hour and minute of the start time stay
 * unchanged.
 */
package com.garroro.android.ui.pickers

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

internal class DatePicker : DialogFragment(), DatePickerDialog.OnDateSetListener {
    var listener: (Date) -> Unit = {}
    private var dateMillis = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dateMillis = arguments?.getLong("date") ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = dateMillis
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so no offset is
        // needed.
        return DatePickerDialog(activity!!, this, year, month, day)
    }

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = dateMillis
            set(year, month, day)
        }
        listener(calendar.time)
    }

    /** The name the invite editor, the event-type screen and the wizard set the callback by. */
    var dateListener: (Date) -> Unit
        get() = listener
        set(value) { listener = value }
}
