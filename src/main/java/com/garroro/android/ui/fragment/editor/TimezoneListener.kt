/*
 * Shows a picked timezone id on hintLabel, then replaces it with formatTimeZoneLabel's text for
 * that zone and shows the save action. openTimezonePicker later reads the part of this label
 * before " - " as the current zone.
 */
package com.garroro.android.ui.fragment.editor

import app.databinding.EventEditorBinding
import com.garroro.android.formatTimeZoneLabel
import java.util.TimeZone

internal class TimezoneListener(
    private val binding: EventEditorBinding,
    private val fragment: EditSubEventFragment
) : (String) -> Unit {
    override operator fun invoke(id: String) {
        binding.hintLabel.text = id
        val timezone = TimeZone.getTimeZone(id)
        if (timezone != null)
            binding.hintLabel.text = formatTimeZoneLabel(binding.hintLabel.context, timezone)
        fragment.showSaveAction()
    }
}
