package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.garroro.android.ui.pickers.StatePicker
import app.databinding.SubEventFormBinding

/**
 * Opens the state picker on touch release. The current text of state is passed under
 * "CURRENT".
 */
class StatePickerTouchListener(private val binding: SubEventFormBinding, private val fragment: GuestEditFragment) : View.OnTouchListener
{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val country = binding.country.text.toString()
        // The state picker is only offered for US addresses
        return if (country.equals("us", true) && event?.actionMasked == MotionEvent.ACTION_UP) {
            val curValue = binding.state.text.toString()

            val statePicker = StatePicker()
            val bundle = Bundle().also { it.putString("CURRENT", curValue) }
            statePicker.arguments = bundle
            statePicker.listener = GuestEditFragment.StatePickerCallback(fragment)
            statePicker.show(fragment.childFragmentManager, "")

            true
        } else
            false
    }
}
