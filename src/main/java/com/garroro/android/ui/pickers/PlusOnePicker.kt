/*
 * Wraps PlusOnePickerDialog in a DialogFragment, passing the "CURRENT" integer argument (null
 * without arguments) and forwarding the picked count to countListener if one is set.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

internal class PlusOnePicker : DialogFragment() {
    var countListener: ((count: Int) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PlusOnePickerDialog(
            context!!,
            arguments?.getInt("CURRENT"),
        ) {
            countListener?.invoke(it)
        }
    }
}
