/*
 * Saves the editor's access code on the main event without checking it first. The public flag is
 * "y" when the RSVP switch is off. A status of 1 moves the wizard one stage on.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.android.util.ErrorFormatter

suspend fun WizardFragment.saveAccessCode() {
    try {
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
        // Also reached when a missing activity or event makes the !! above throw.
        baseActivity?.let { com.garroro.android.ui.base.BaseActivity.showNetworkError(it) }
    }
}
