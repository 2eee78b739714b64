/*
 * Shows a picked start time on captionLabel in 12-hour format and stores it as startTime,
 * replacing any Date StartDateListener put there. It then reveals secondIconImage and shows the
 * save action.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import app.databinding.EventEditorBinding
import java.util.Date

internal class StartTimeListener(
    private val binding: EventEditorBinding,
    private val fragment: EditSubEventFragment
) : (Date) -> Unit {
    override fun invoke(time: Date) {
        binding.captionLabel.text = fragment.timeFormat.format(time)
        fragment.startTime = time
        binding.secondIconImage.visibility = View.VISIBLE
        fragment.showSaveAction()
    }
}
