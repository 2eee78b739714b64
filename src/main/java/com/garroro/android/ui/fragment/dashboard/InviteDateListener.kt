package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import app.databinding.SettingsEditBinding
import com.garroro.android.formatDate
import com.garroro.android.getLongDatePattern
import java.util.Date

/**
 * Date picker callback of the invite editor: writes the picked date into the date field in the
 * app's long pattern, as InviteFieldsUpdater fills it.
 */
class InviteDateListener(val binding: SettingsEditBinding, val context: Context) : (Date) -> Unit {
    override fun invoke(date: Date) {
        binding.firstEditor.setText(formatDate(getLongDatePattern(), date, null, context))
    }
}
