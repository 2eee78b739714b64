/*
 * Toggles one of two guest filters in GuestsStatRepository when a check control in the event
 * details view is clicked. Index 0 handles the logged-in-app filter, and any other index handles
 * the no-address filter.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.EventDetailsBinding
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository

class GuestFilterAppInfoClickListener(val binding: EventDetailsBinding, val fragment: GuestFiltersFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when (index) {
            0 -> {
                // The control's text is compared with the awesome_plus string: a match adds the
                // filter, and any other text removes one built from the same id 0, name and empty
                // third value.
                if (binding.loggedInAppCheck.text == fragment.getString(R.string.awesome_plus)) {
                    GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in_app), ""))
                } else {
                    GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in_app), ""))
                }
            }
            else -> {
                if (binding.noAddressCheck.text == fragment.getString(R.string.awesome_plus)) {
                    GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_no_address), ""))
                } else {
                    GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_no_address), ""))
                }
            }
        }
    }
}
