/*
 * Wraps CountryPickerDialog in a DialogFragment, passing the "CURRENT" argument as the current
 * value and forwarding the chosen country to listener.
 */
package com.garroro.android.ui.pickers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.model.Country

class CountryPicker : DialogFragment(), CountryPickerDialog.CountrySelectionListener {

    var listener: CountryPickerDialog.CountrySelectionListener? = null

    /**
     * If no listener is set, the selection is dropped.
     */
    override fun onCountrySelected(country: Country) = listener?.onCountrySelected(country) ?: Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CountryPickerDialog(context!!, arguments?.getString("CURRENT"), this)
}
