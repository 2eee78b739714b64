/*
 * Validates the access code typed into the wizard's editor and, if no event already uses it, saves
 * it on the main event and advances the wizard. The server is first asked whether a "code" field
 * with this value exists. A match, or a status other than 1, shows a message and stops. Otherwise
 * the event is modified with the code and a public flag, and a status of 1 moves to the next
 * stage. Any exception along the way shows a network error.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.capitalizeWords
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.network.query.CheckEvent
import com.garroro.android.util.ErrorFormatter

suspend fun WizardFragment.checkAndSaveAccessCode() {
    try {
        // With no activity or event, the check runs with event id 0 and, as userId is null, uid
        // "null".
        val idEvent = baseActivity?.mainEvent?.id ?: 0
        val idUser = baseActivity?.user?.userId.toString()
        val code = binding.editor.text.toString()

        // Check whether the access code is already taken
        val checkAnswer = MainApp.requireInstance().network.checkEventAsync(
                eventId = idEvent,
                uid = idUser,
                fieldName = "code",
                fieldValue = code)
                if (checkAnswer.status == 1) {
                    val checkEvent = checkAnswer.result as CheckEvent?

                    if (checkEvent != null && checkEvent.found) {
                        // Code already in use
                        baseActivity?.showMessage(getString(R.string.error_access_code_exists))

                        return
                    }
                } else {
                    // Lookup error
                    val errors = checkAnswer.errors

                    if (errors is List<*>) {
                        // The server's field names are replaced by "Code" before capitalizing, so
                        // an error mentioning field_value reads as one about Code.
                        var errorsString = errors.joinToString(", ")
                        errorsString = errorsString.replace("field_name", "Code")
                        errorsString = errorsString.replace("field_value", "Code")
                        baseActivity?.showMessage(errorsString.capitalizeWords())
                    }

                    return
                }

        // The check above does not guard this call: a missing event makes the !! throw, which ends
        // in the network error below.
        val answer = MainApp.requireInstance().network.eventModifyAsync2(
                authV = UsersRepository.email,
                eventId = baseActivity!!.mainEvent!!.id,
                code = binding.editor.text.toString(),
                isPublic = if (!binding.switcherRsvp.isChecked) "y" else "n")

        if (answer.status == 1) {
            changeStage(stage + 1, true)
        } else {
            baseActivity?.showMessage(ErrorFormatter.format(answer.errors))
        }
    } catch (e: Exception) {
        baseActivity?.let { com.garroro.android.ui.base.BaseActivity.showNetworkError(it) }
    }
}
