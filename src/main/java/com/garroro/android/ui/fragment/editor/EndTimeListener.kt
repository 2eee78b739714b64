/*
 * Receives the picked end time, shows it on countLabel in the fragment's 12-hour format, stores it
 * as endTime, reveals iconImage and shows the save action.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import app.databinding.EventEditorBinding
import java.util.Date

internal class EndTimeListener(
    private val binding: EventEditorBinding,
    private val fragment: EditSubEventFragment
) : (Date) -> Unit {
    override operator fun invoke(time: Date) {
        binding.countLabel.text = fragment.timeFormat.format(time)
        fragment.endTime = time
        binding.iconImage.visibility = View.VISIBLE
        fragment.showSaveAction()
    }
}
