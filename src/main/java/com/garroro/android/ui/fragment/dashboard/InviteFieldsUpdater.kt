/*
 * Copies the fragment's current invite into the five editor fields of a settings edit binding when
 * run, and clears the fragment's image when it has no image path. As a Runnable it can be posted
 * to run later.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import app.databinding.SettingsEditBinding
import com.garroro.android.formatDate
import com.garroro.android.getLongDatePattern

class InviteFieldsUpdater(val binding: SettingsEditBinding, val fragment: InviteEditFragment, val context: Context) : Runnable {
	override fun run() {

        binding.fifthEditor.setText(fragment.invite.video)
        binding.secondEditor.setText(fragment.invite.host)
        binding.fourthEditor.setText(fragment.invite.title)
        binding.thirdEditor.setText(fragment.invite.text)
        // A zero millisecond time marks an unset date, which leaves the first editor empty instead
        // of showing the epoch.
        if (fragment.invite.date.getTime() != 0L) {
            binding.firstEditor.setText(formatDate(getLongDatePattern(), fragment.invite.date, null, context))
        } else {
            binding.firstEditor.setText("")
        }
        if (fragment.imagePath.isNullOrEmpty()) {
            fragment.clearImage()
        }
    }
}
