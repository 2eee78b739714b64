/*
 * Shows a picked start date on emailLabel in the fragment's long US date format, stores it as
 * startTime, reveals avatarImage and shows the save action.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import app.databinding.EventEditorBinding
import java.util.Date

internal class StartDateListener(
    private val binding: EventEditorBinding,
    private val fragment: EditSubEventFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        binding.emailLabel.text = fragment.dateFormat.format(date)
        fragment.startTime = date
        binding.avatarImage.visibility = View.VISIBLE
        fragment.showSaveAction()
    }
}
