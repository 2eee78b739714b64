/*
 * Uploads guests as JSON for the main event. On a status of 1 it reloads guest statistics, adds
 * the count to the fragment's imported total and shows it. Other statuses show formatted server
 * errors, and exceptions show a network error.
 */
package com.garroro.android.ui.fragment.mainScreen

import app.model.Guest
import com.garroro.android.MainApp
import com.garroro.android.guestsToJson
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.util.ErrorFormatter

suspend fun WizardFragment.importContacts(items: List<Guest>) {
    try {
        val answer = MainApp.requireInstance().network.guestsModifyAsync2(
                authV = UsersRepository.email,
                eventId = baseActivity!!.mainEvent!!.id,
                json = guestsToJson(items))

        if (answer.status == 1) {
            GuestsStatRepository.loadFromNet()

            // Checked after the network calls return, so the count and message change only while
            // the fragment still has an activity.
            if (baseActivity != null) {
                importedCount += items.size
                showContactsImported()
            }
        } else {
            baseActivity?.showMessage(ErrorFormatter.format(answer.errors))
        }
    } catch (e: Exception) {
        baseActivity?.let { com.garroro.android.ui.base.BaseActivity.showNetworkError(it) }
    }
}
