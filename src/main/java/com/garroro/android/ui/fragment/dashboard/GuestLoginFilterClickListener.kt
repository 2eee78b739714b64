/*
 * Adds or removes a guest filter in GuestsStatRepository on click, with type 0 handling the
 * not-logged-in option and any other type the has-phone-number option.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.EventDetailsBinding
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository

class GuestLoginFilterClickListener(val binding: EventDetailsBinding, val fragment: GuestFiltersFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> login()
            else -> phone()
        }
    }

    private fun login() {
        // The option's text decides the direction: text matching awesome_plus adds the filter, and
        // anything else removes a filter built with the same name, id 0 and an empty third value.
        if (binding.loggedInNoneCheck.text == fragment.getString(R.string.awesome_plus)) {
            GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_not_logged_in), ""))
        } else GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_not_logged_in), ""))
    }

    private fun phone() {
        if (binding.hasPhoneNumberCheck.text == fragment.getString(R.string.awesome_plus)) {
            GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_has_phone_number), ""))
        } else {
            GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_has_phone_number), ""))
        }
    }
}
