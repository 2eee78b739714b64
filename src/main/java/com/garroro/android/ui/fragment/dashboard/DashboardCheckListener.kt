/*
 * Handles a checkbox toggle in one of two ways chosen by kind, casting target and payload to types
 * that differ per branch. Kind 0 marks the guest alerts screen as edited and copies the checked
 * state into the user's notifyEnabled flag. Every other kind animates a layout change in the
 * settings editor, shows or hides firstEditor, and marks the invite screen as edited.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.CompoundButton
import androidx.transition.TransitionManager
import com.garroro.datalayer.db.dto.User
import app.databinding.SettingsEditBinding

class DashboardCheckListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as AlertsGuestFragment
                val user = payload as User
                fragment.apply {
                    showSaveAction()
                    user.notifyEnabled = isChecked
                }
            }
            else -> {
                val viewBinding = target as SettingsEditBinding
                val fragment = payload as InviteEditFragment
                viewBinding.apply {
                    // The delayed transition has to begin before the visibility change below so
                    // that the change is animated.
                    TransitionManager.beginDelayedTransition(container, null)
                    fragment.apply {
                        showSaveAction()
                        val param = if (isChecked) View.VISIBLE else View.GONE
                        firstEditor.visibility = param
                    }
                }
            }
        }
    }
}
