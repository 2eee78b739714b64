/*
 * Observes a selected style group. On each non-null value it stores the group's name as the
 * selected colour, looks up the palette id for this observer's position, turns off the trending
 * filter and reapplies the filters. Null values are ignored.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import app.model.ThemeStyleGroup

class ThemesFilterObserver(val thisRef: ThemesFragment, val position : Int) : Observer<ThemeStyleGroup?> {

    override fun onChanged(value : ThemeStyleGroup?) {
        thisRef.run {

            value?.apply {

                    selectedColor = this.name
                    // position must be a valid index into paletteIds.
                    selectedColorId = ThemesFragment.paletteIds[position]
                    disableTrendingFilter()
                    applyFilters()
            }
        }
    }

}
