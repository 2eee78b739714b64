/*
 * Wraps StatePickerDialog in a DialogFragment, passing the "CURRENT" argument as the current value
 * and forwarding the picked state to listener, or dropping it when no listener is set.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.model.USState

class StatePicker : DialogFragment(), StatePickerDialog.OnStateSelectedListener {

    var listener: StatePickerDialog.OnStateSelectedListener? = null

    override fun onStateSelected(state: USState) = listener?.onStateSelected(state) ?: Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        StatePickerDialog(context!!, arguments?.getString("CURRENT"), this)
}
