/*
 * Handles a picked end time by showing it in the wizard, storing it on the fragment and the
 * sub-event, and revealing an image.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.text.format.DateUtils
import android.view.View
import app.databinding.WizardBindingBase
import java.util.Date

internal class EndTimePicked(
    private val binding: WizardBindingBase,
    private val fragment: WizardFragment,
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        binding.textThirteenth.text = fragment.timeFormatOneShow.format(date)
        fragment.endTime = date
        // Stored as whole epoch seconds; throws if subEvent is null.
        fragment.subEvent!!.timeEnd = (date.time / DateUtils.SECOND_IN_MILLIS).toInt()
        binding.imageSixth.visibility = View.VISIBLE
    }
}
