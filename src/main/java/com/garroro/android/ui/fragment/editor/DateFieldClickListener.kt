/*
 * Handles two date actions on the event editor, selected by which constructor built the listener:
 * (binding, fragment) sets mode 0 and (fragment, binding) sets mode 1. Mode 0 resets the
 * fragment's startTime to 00:01 on its current day and then clicks captionLabel. Mode 1 opens a
 * DatePicker at startTime and hands the result to StartDateListener.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.View
import com.garroro.android.ui.pickers.DatePicker
import app.databinding.EventEditorBinding
import java.util.Calendar

internal class DateFieldClickListener : View.OnClickListener
{
    val mode: Int
    val fragment: EditSubEventFragment
    val binding: EventEditorBinding


    constructor(binding: EventEditorBinding, fragment: EditSubEventFragment)
    {
        this.mode = 0
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: EditSubEventFragment, binding: EventEditorBinding)
    {
        this.mode = 1
        this.fragment = fragment
        this.binding = binding
    }


    override fun onClick(view: View?)
    {
        when (this.mode)
        {
            0 ->
            {
                binding.captionLabel.text = ""
                val cal: Calendar = Calendar.getInstance()
                cal.time = fragment.startTime
                // Example: a startTime of 14:37:22.500 becomes 00:01:00.000 on the same day, in
                // the default time zone of Calendar.getInstance().
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 1)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                fragment.startTime = cal.time
                binding.secondIconImage.visibility = View.GONE
                fragment.showSaveAction()
                // performClick runs the label's click listener synchronously, after startTime has
                // already been written back.
                binding.captionLabel.performClick()
            }
            else ->
            {
                val current = fragment.startTime
                val bundle: Bundle = Bundle()
                // The date travels as epoch milliseconds under the key "date".
                bundle.putLong("date", current.time)
                val picker: DatePicker = DatePicker()
                picker.arguments = bundle
                picker.listener = StartDateListener(binding, fragment)
                picker.show(fragment.childFragmentManager, "datePicker")
            }
        }
    }
}
