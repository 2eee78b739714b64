/*
 * Fixes the end time against the start time, then sends the sub-event's times, RSVP flag, text
 * fields and stored address, and advances the wizard stage on success.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.text.format.DateUtils
import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.util.ErrorFormatter

internal suspend fun WizardFragment.saveEvent() {
    try {
        // move the end time onto the start day, then past the start time
        endTime.time = startTime.time / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS + endTime.time % DateUtils.DAY_IN_MILLIS
        // Example: a start at 10:00 on day 5 and an end at 09:00 on day 2 first give 09:00 on day
        // 5, and this loop moves it to 09:00 on day 6.
        while (endTime.time < startTime.time) {
            endTime.time = endTime.time + DateUtils.DAY_IN_MILLIS
        }
        
        // Times go as epoch seconds. Start is blank when no start time is shown, and end is blank
        // when either time is missing.
        val rsp = MainApp.instance.network.subEventModifyAsync(UsersRepository.email, baseActivity!!.mainEvent.id, section!!.sectionId, subEvent?.id
            , if (binding.textFourteenth.text.isNullOrEmpty()) "" else (startTime.time / DateUtils.SECOND_IN_MILLIS).toString()
            , if (binding.textFourteenth.text.isNullOrEmpty() || binding.textThirteenth.text.isNullOrEmpty()) "" else (endTime.time / DateUtils.SECOND_IN_MILLIS).toString()
            , null, null, null, if (binding.switcherRsvp.isChecked) "y" else "n", null, binding.editor.text.toString(), binding.venue.text.toString()
            , null, subEvent?.url, null
            , subEvent?.addressLine1, subEvent?.addressLine2, subEvent?.addressCity, subEvent?.addressState, subEvent?.addressZip, subEvent?.addressCountryShort, subEvent?.addressPhone
            , null, binding.plusOnes.text.toString()
        )
        if (rsp.status == 1) {
            changeStage(stage + 1, true)
        }
        else {
            baseActivity?.showMessage(ErrorFormatter.format(rsp.errors))
        }
    } catch (e: Exception) {
        // Any exception, including a null activity or section in the !! checks, shows the generic
        // network error.
        baseActivity?.let { BaseActivity.showNetworkError(it) }
    }
}
