/*
 * Moves the single selection in a CountryPickerAdapter: clears it, asks for the old row to redraw,
 * stores the new country and forwards it to the adapter's own listener.
 */
package com.garroro.android.ui.pickers

import app.model.Country

class SingleSelectAdapterListener(
    val adapter: CountryPickerAdapter
) : CountryPickerAdapter.CountrySelectListener {

    override fun onCountrySelected(country: Country) {
        val countries = adapter.countries
        val previousIndex = countries.indexOf(adapter.selectedCountry)
        adapter.selectedCountry = null
        adapter.notifyItemChanged(previousIndex)
        adapter.selectedCountry = country
        adapter.listener.onCountrySelected(country)
    }
}
