package com.garroro.android.ui.fragment.dashboard

import app.model.GuestAccess
import com.garroro.android.MainApp
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.util.ErrorFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one guest's answer for one sub-event, launched by RSVPAnswerFragment.setAnswer. The
 * server gets pendingAnswer ("y", "n", "m", or "" to reset); once it accepts, the guest's answer
 * row is stored with selectedAnswersValue ("Y", "N", "M" or "x"), which refreshes the list.
 */
class SendAnswerAction(
    private val fragment: RSVPAnswerFragment,
    private val item: GuestAccess,
    private val pendingAnswer: String,
    private val selectedAnswersValue: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.baseActivity ?: return
        activity.showProgress()
        try {
            val result = MainApp.requireInstance().network.rsvpPostAsync(
                activity.mainEvent.eventId,
                item.subEventId,
                item.guestId,
                pendingAnswer,
                activity.user.id
            )
            if (result.status == 1) {
                item.attend = selectedAnswersValue
                MainApp.requireInstance().database.guestsDao().insertGuestFlag(item)
            } else {
                activity.showMessage(ErrorFormatter.format(result.errors))
            }
        } catch (e: Exception) {
            BaseActivity.showNetworkError(activity)
        } finally {
            activity.hideProgress()
        }
    }
}
