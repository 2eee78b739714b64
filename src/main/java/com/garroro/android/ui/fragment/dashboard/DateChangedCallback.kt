/*
 * Callback that receives a Date and writes it into firstEditor, formatted with the same long date
 * pattern that sendChanges later uses to parse that text back.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import com.garroro.android.formatDate
import com.garroro.android.getLongDatePattern
import app.databinding.SettingsEditBinding
import java.util.Date

internal class DateChangedCallback(private val binding: SettingsEditBinding, private val context: Context) : (Date) -> Unit {

    override fun invoke(newDate: Date) {
        binding.firstEditor.setText(formatDate(getLongDatePattern(), newDate, null, context))
    }
}
