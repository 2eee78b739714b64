/*
 * Toggles one of three guest filters in GuestsStatRepository from check controls in the event
 * details view. The index picks logged-in for 0, not-child for 1, and no-email for any other
 * value. Each branch reads its control's current text to decide between adding and removing.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.EventDetailsBinding
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository

class GuestFilterInfoClickListener(val binding: EventDetailsBinding, val fragment: GuestFiltersFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Equality with the awesome_plus string means add, and any other text, an empty
                // one included, means remove.
                if (binding.loggedInCheck.text == fragment.getString(R.string.awesome_plus)) {
                    GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in), ""))
                } else {
                    GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in), ""))
                }
            }
            1 -> {
                if (binding.notChildCheck.text == fragment.getString(R.string.awesome_plus)) {
                    GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_not_child), ""))
                } else {
                    GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_not_child), ""))
                }
            }
            else -> {
                // Add and remove each get a new GuestFilter with id 0, the localized name and an
                // empty third value, so both calls pass the same three values for a given filter.
                if (binding.noEmailCheck.text == fragment.getString(R.string.awesome_plus)) {
                    GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_no_email), ""))
                } else {
                    GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_no_email), ""))
                }
            }
        }
    }
}
