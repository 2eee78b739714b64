/*
 * Shows countries in a single-choice list and highlights the one held in selectedCountry.
 * setCountries swaps in a new list through a DiffUtil diff and, if nothing is selected yet,
 * preselects a country matching filterText. Each bound row shows both names and gets a click
 * listener built from its holder and country.
 */
package com.garroro.android.ui.pickers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import app.diff.CountryDiffCallback
import app.model.Country
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher

class CountryPickerAdapter(
    items: List<Country>,
    val filterText: String?,
    val listener: CountrySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var countries = items

    var selectedCountry: Country? = null

    /**
     * The JVM name keeps this function from clashing with the setter that the countries property
     * already generates. The diff is computed against the old list before the field is replaced,
     * and it is dispatched only afterwards, so rows rebound during dispatch read the new list.
     */
    @JvmName("updateCountries")
    fun setCountries(countries: List<Country>) {
        val diffCallback = CountryDiffCallback(
            oldData = this.countries,
            newData = countries
        )

        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.countries = countries

        if (selectedCountry == null) {
            for (country in countries) {
                // The first country whose short or long name equals filterText, ignoring case, is
                // chosen. With filterText "us", a country whose shortName is "US" is picked, and a
                // later call never overrides an existing selection.
                if (country.shortName.equals(filterText, true) || country.longName.equals(filterText, true)) {
                    selectedCountry = country
                    break
                }
            }
        }

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SingleSelectViewHolder
        val country = countries[position]
        val isSelected = countries[position] == selectedCountry
        (holder.binding as TextBindingBase).run {
            textView.text = textView.context.getString(
                R.string.country_format,
                country.shortName,
                country.longName
            )

            // Both branches set a colour because a recycled row would otherwise keep the
            // background of its previous country.
            val bg = if (isSelected) {
                Color.LTGRAY
            } else {
                Color.WHITE
            }
            root.setBackgroundColor(bg)

            root.setOnClickListener(ClickDispatcher(2, holder, country))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TextBindingBase>(
            inflater,
            R.layout.list_item_picker_country,
            parent,
            false,
            null
        )
        return SingleSelectViewHolder(binding, SingleSelectAdapterListener(this))
    }

    interface CountrySelectListener {
        fun onCountrySelected(country: Country)
    }
}
