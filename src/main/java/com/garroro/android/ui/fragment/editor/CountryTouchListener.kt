/*
 * Opens a CountryPicker when a finger lifts from a field, in one of two screens chosen by mode.
 * Mode 0 uses the event editor binding and EditSubEventFragment, and any other mode uses the
 * account profile binding and AccountProfileFragment. The binding's current text goes in as
 * CURRENT so the picker can start from it, and the picker's listener keeps the binding and
 * fragment so the choice is written back there. Both casts must match the mode or
 * ClassCastException is thrown.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.ui.fragment.startup.AccountProfileFragment
import com.garroro.android.ui.pickers.CountryPicker
import app.databinding.AccountProfileBinding
import app.databinding.EventEditorBinding

internal class CountryTouchListener(mode: Int, binding: ViewDataBinding, fragment: CameraFragment) : View.OnTouchListener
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
                // Only ACTION_UP opens the picker and consumes the event by returning true. Down
                // and move events fall through to return false, so the view still handles them. A
                // null event makes !! throw.
                if (event!!.actionMasked == MotionEvent.ACTION_UP)
                {
                    val field: String = theBinding.emailInput.text.toString()
                    val bundle: Bundle = Bundle()
                    bundle.putString("CURRENT", field)
                    val picker: CountryPicker = CountryPicker()
                    picker.arguments = bundle
                    picker.listener = EditSubEventFragment.CountryPickedListener(theBinding, theFragment)
                    picker.show(theFragment.childFragmentManager, "")
                    return true
                }

            }
            else ->
            {
                val theBinding: AccountProfileBinding = this.binding as AccountProfileBinding
                val theFragment: AccountProfileFragment = this.fragment as AccountProfileFragment
                if (event!!.actionMasked == MotionEvent.ACTION_UP)
                {
                    // Here phoneField's text seeds CURRENT. The listener takes the fragment first
                    // and the binding second, the reverse of mode 0.
                    val field: String = theBinding.phoneField.text.toString()
                    val bundle: Bundle = Bundle()
                    bundle.putString("CURRENT", field)
                    val picker: CountryPicker = CountryPicker()
                    picker.arguments = bundle
                    picker.listener = AccountProfileFragment.CountryPickerListener(theFragment, theBinding)
                    picker.show(theFragment.childFragmentManager, "")
                    return true
                }
            }
        }

        return false
    }
}
