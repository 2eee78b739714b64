package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.garroro.android.ui.pickers.CountryPicker
import app.databinding.SubEventFormBinding

/**
 * Opens the country picker on touch release. The current text of country is passed to it under
 * "CURRENT", and the chosen value is sent to GuestEditFragment.CountryPickerCallback.
 */
class CountryPickerTouchListener(
    private val binding: SubEventFormBinding,
    private val fragment: GuestEditFragment
) : View.OnTouchListener
{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_UP opens the picker and consumes the event. Every other event returns false
        // and is left to the view's own handling.
        return if (event?.actionMasked == MotionEvent.ACTION_UP) {
            val curValue = binding.country.text.toString()

            val countryPicker = CountryPicker()
            val bundle = Bundle().also { it.putString("CURRENT", curValue) }
            countryPicker.arguments = bundle
            countryPicker.listener = GuestEditFragment.CountryPickerCallback(binding, fragment)
            countryPicker.show(fragment.childFragmentManager, "")

            true
        } else
            false
    }
}
