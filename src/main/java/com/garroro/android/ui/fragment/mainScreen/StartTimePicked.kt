/*
 * Handles a picked start time by showing it in the wizard, storing it on the fragment and the
 * sub-event, and revealing an image.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.text.format.DateUtils
import android.view.View
import app.databinding.WizardBindingBase
import java.util.Date

internal class StartTimePicked(
    private val binding: WizardBindingBase,
    private val fragment: WizardFragment,
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        binding.textFourteenth.text = fragment.timeFormatOneShow.format(date)
        fragment.startTime = date
        // Stored as whole epoch seconds; throws if subEvent is null.
        fragment.subEvent!!.timeStart = (date.time / DateUtils.SECOND_IN_MILLIS).toInt()
        binding.imageSeventh.visibility = View.VISIBLE
    }
}
