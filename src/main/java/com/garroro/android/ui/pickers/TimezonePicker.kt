/*
 * Wraps TimezonePickerDialog in a DialogFragment with the "CURRENT" string argument;
 * timezoneListener is read when the dialog is built, and a no-op callback is passed if it is null.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

internal class TimezonePicker : DialogFragment() {
    var timezoneListener: ((timezone: String) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimezonePickerDialog(
            context!!,
            arguments?.getString("CURRENT"),
            timezoneListener ?: { _: String -> },
        )
    }
}
