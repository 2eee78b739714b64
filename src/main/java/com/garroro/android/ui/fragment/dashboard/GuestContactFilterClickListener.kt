/*
 * Adds or removes a guest filter in GuestsStatRepository when a filter option is clicked, with
 * type 0 handling the single-guest option and any other type the has-email option.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.EventDetailsBinding
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository

class GuestContactFilterClickListener(val binding: EventDetailsBinding,
                                      val fragment: GuestFiltersFragment,
                                      val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> single()
            else -> email()
        }
    }

    private fun email() {
        // A label equal to the awesome_plus string means add the filter, and any other text means
        // remove it; both filters are built with id 0 and an empty third value.
        if (binding.hasEmailCheck.text == fragment.getString(R.string.awesome_plus)) {
            GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_has_email), ""))
        } else {
            GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_has_email), ""))
        }
    }

    private fun single() {
        if (binding.singleGuestCheck.text == fragment.getString(R.string.awesome_plus)) {
            GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_single), ""))
        } else {
            GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_single), ""))
        }
    }
}
