/*
 * Runs a synchronous guests query, then for stat types 1 to 4 adds a matching GuestFilter to
 * GuestsStatRepository, and finally switches to the main dispatcher to open the guests screen
 * through openGuestsFragmentBlock.
 */
package com.garroro.android.ui.fragment.dashboard

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import app.model.GuestFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Refreshes the guest data, applies the filter for the selected stat and then opens the guests screen
suspend fun GuestsStatFragment.openGuestsFragmentTask(
    type: Int,
    fragment: GuestsStatFragment
) {
    // The result is discarded and the call is synchronous, so it runs on whatever dispatcher the
    // caller uses; only the later UI step switches to Main.
    MainApp.requireInstance().database.guestsDao()
        .userIdListForInvitationStatusSync()

    // Any other type adds no filter; each filter uses id 0, the resource text and an empty third
    // value.
    when (type) {
        1 -> GuestsStatRepository.addFilter(
            GuestFilter(0, getString(R.string.filter_not_logged_in), "")
        )
        2 -> GuestsStatRepository.addFilter(
            GuestFilter(0, getString(R.string.filter_logged_in_app), "")
        )
        3 -> GuestsStatRepository.addFilter(
            GuestFilter(0, getString(R.string.filter_logged_in_web), "")
        )
        4 -> GuestsStatRepository.addFilter(
            GuestFilter(0, getString(R.string.filter_logged_in_both), "")
        )
    }

    withContext(Dispatchers.Main) {
        // The block receives the fragment parameter rather than the receiver.
        openGuestsFragmentBlock(fragment)
    }
}
