/*
 * Shows a searchable list of countries in an alert dialog and reports the chosen country when OK
 * is pressed. The full list is loaded from the app database on an IO coroutine and then handed to
 * the adapter on the main thread. A text watcher filters that cached list by the prefix of the
 * short or long name. Tapping a row only records the choice in selected. OK passes that choice to
 * listener, and Cancel cancels the dialog.
 */
package com.garroro.android.ui.pickers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.setDialogImmersive
import app.databinding.SearchListBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Country

class CountryPickerDialog(
    context: Context,
    current: String?,
    private val listener: CountrySelectionListener?,
) : AlertDialog(context), DialogInterface.OnClickListener {

    interface CountrySelectionListener {
        fun onCountrySelected(country: Country)
    }

    private var selected: Country? = null
    /**
     * Holds the full list from the database. It stays empty until the background load finishes, so
     * any filtering before then yields no rows.
     */
    private var countries: List<Country> = listOf()

    private class SearchTextWatcher(
        private val binding: SearchListBindingBase,
        private val dialog: CountryPickerDialog,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit

        // Keeps countries whose names start with the query, ignoring case. For example, typing
        // "ge" keeps a country whose short or long name starts with "Ge". An empty query keeps
        // every country, because every string starts with the empty string.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            with(binding) { clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE }
            with(dialog) {
                adapter.setCountries(
                    countries.filter { country ->
                        country.shortName.startsWith(s.toString(), ignoreCase = true) ||
                            country.longName.startsWith(s.toString(), ignoreCase = true)
                    })
            }
        }
    }

    /**
     * The adapter is built from the still-empty countries list, and its rows arrive later through
     * setCountries.
     */
    private val adapter =
        CountryPickerAdapter(
            countries,
            current,
            object : CountryPickerAdapter.CountrySelectListener {
                override fun onCountrySelected(country: Country) {
                    selected = country
                }
            },
        )

    init {
        val binding: SearchListBindingBase =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_picker_dialog_country,
                null,
                false,
            )

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsList.layoutManager = layoutManager

        // Load the countries off the main thread, then hand them to the adapter on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            countries = MainApp.requireInstance().database.countriesDao().getAllCountries()
            withContext(Dispatchers.Main) { adapter.setCountries(countries) }
        }
        binding.itemsList.adapter = adapter
        binding.searchInput.addTextChangedListener(SearchTextWatcher(binding, this))
        // Clearing the text fires the watcher, which hides this button again and restores the full
        // list.
        binding.clearButton.setOnClickListener { binding.searchInput.text.clear() }

        setView(binding.root)
        setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(android.R.string.cancel), this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // If no row was tapped, selected is null and nothing is reported.
            DialogInterface.BUTTON_POSITIVE -> selected?.let { listener?.onCountrySelected(it) }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Calls setDialogImmersive each time the dialog window gains focus.
        if (hasFocus) setDialogImmersive()
    }
}
