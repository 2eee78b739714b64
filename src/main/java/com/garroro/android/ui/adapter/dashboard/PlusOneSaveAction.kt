/*
 * Saves a plus-one for the current guest by posting the fragment's three input fields through the
 * network API. On success it reloads the guest's RSVPs and closes the activity. Progress is shown
 * before the call and hidden in finally, whatever the outcome.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.Context
import android.widget.Toast
import com.garroro.android.MainApp
import com.garroro.android.repo.RSVPsRepository
import com.garroro.datalayer.enums.YorN
import com.garroro.android.util.ErrorFormatter

internal class PlusOneSaveAction(private val fragment: RSVPAddPlusOneFragment, private val appContext: Context) {
    suspend fun run() {
        fragment.getBaseActivity()?.showProgress()
        try {
            val api = MainApp.requireInstance().network
            // The fields are passed as secondInput, thirdInput, firstInput, which onActivityResult
            // fills from name_first, name_last and email.
            val result = api.addGuestPlusOneAsync(
                fragment.getBaseActivity()!!.mainEvent.eventId,
                fragment.getBaseActivity()!!.user.id,
                fragment.binding.secondInput.text.toString(),
                fragment.binding.thirdInput.text.toString(),
                fragment.binding.firstInput.text.toString(),
                YorN.N)
            // Any status other than 1 keeps the screen open and shows the formatted server errors.
            if (result.status == 1) {
                RSVPsRepository.loadFromNetForGuest()
                fragment.getBaseActivity()?.finishWithProgressHidden()
            } else {
                Toast.makeText(appContext, ErrorFormatter.format(result.errors), Toast.LENGTH_SHORT).show()
            }
        } catch (th: Exception) {
            // Any exception, including one thrown by the reload, is shown only as a generic
            // network error.
            Toast.makeText(appContext, com.garroro.android.R.string.network_error, Toast.LENGTH_SHORT).show()
        } finally {
            fragment.getBaseActivity()?.hideProgress()
        }
    }
}
