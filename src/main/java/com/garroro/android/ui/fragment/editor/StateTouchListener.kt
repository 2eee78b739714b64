/*
 * Opens a StatePicker on a finger lift, but only when a country text field holds "US" in any
 * letter case, in one of two screens chosen by mode. Mode 0 reads the country from emailInput and
 * the current state from websiteInput of the event editor. Any other mode reads them from
 * phoneField and notesField of the account profile. The picker's listener is built on the fragment
 * so the chosen state is routed back there. Both casts must match the mode or ClassCastException
 * is thrown.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.ui.fragment.startup.AccountProfileFragment
import com.garroro.android.ui.pickers.StatePicker
import app.databinding.AccountProfileBinding
import app.databinding.EventEditorBinding

internal class StateTouchListener(mode: Int, binding: ViewDataBinding, fragment: CameraFragment) : View.OnTouchListener
{
    val mode: Int
    val binding: ViewDataBinding
    val fragment: CameraFragment


    init
    {
        this.mode = mode
        this.binding = binding
        this.fragment = fragment
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean
    {
        when (this.mode)
        {
            0 ->
            {
                val theBinding: EventEditorBinding = this.binding as EventEditorBinding
                val theFragment: EditSubEventFragment = this.fragment as EditSubEventFragment
                val countryCode: String = theBinding.emailInput.text.toString()
                // The country test comes first and && short-circuits, so for a value such as "CA"
                // the event is never dereferenced and false is returned. "us" or "Us" pass the
                // same as "US".
                if (countryCode.equals("US", ignoreCase = true) && event!!.actionMasked == MotionEvent.ACTION_UP)
                {
                    val field: String = theBinding.websiteInput.text.toString()
                    val bundle: Bundle = Bundle()
                    bundle.putString("CURRENT", field)
                    val picker: StatePicker = StatePicker()
                    picker.arguments = bundle
                    picker.listener = EditSubEventFragment.StatePickedListener(theBinding, theFragment)
                    picker.show(theFragment.childFragmentManager, "")
                    return true
                }
            }
            else ->
            {
                val theBinding: AccountProfileBinding = this.binding as AccountProfileBinding
                val theFragment: AccountProfileFragment = this.fragment as AccountProfileFragment
                val countryCode: String = theBinding.phoneField.text.toString()
                if (countryCode.equals("us", ignoreCase = true) && event!!.actionMasked == MotionEvent.ACTION_UP)
                {
                    val field: String = theBinding.notesField.text.toString()
                    val bundle: Bundle = Bundle()
                    bundle.putString("CURRENT", field)
                    val picker: StatePicker = StatePicker()
                    picker.arguments = bundle
                    // Unlike mode 0, this listener receives only the fragment, not the binding.
                    picker.listener = AccountProfileFragment.StatePickerListener(theFragment)
                    picker.show(theFragment.childFragmentManager, "")
                    return true
                }
            }
        }

        return false
    }
}
