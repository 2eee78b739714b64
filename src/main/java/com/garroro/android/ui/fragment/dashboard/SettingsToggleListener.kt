/*
 * Shared checked-change listener whose kind picks the fragment type the stored BaseFragment is
 * cast to. Kinds 0 to 3 show the save action on settings screens. Kind 1 also copies the checked
 * state into the user's email digest flag. Kind 4, and any other value, makes checking one box on
 * a payment screen clear the others.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.CountSettingsFragment
import com.garroro.android.ui.fragment.editor.section.GuestBookSettingsFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment

class SettingsToggleListener(
    private val fragment: BaseFragment,
    private val kind: Int)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The cast must match kind. A mismatched fragment throws ClassCastException on the
                // first toggle.
                val fragment = this.fragment as AccessFragment
                fragment.showSaveAction()
            }
            1 -> {
                val fragment = this.fragment as AlertsFragment
                fragment.showSaveAction()
                fragment.user.notifyEmailDigest = isChecked
            }
            2 -> {
                val fragment = this.fragment as CountSettingsFragment
                fragment.showSaveAction()
            }
            3 -> {
                val fragment = this.fragment as GuestBookSettingsFragment
                fragment.showSaveAction()
            }
            4 -> {
                val fragment = this.fragment as PaymentRequestLifeFragment
                // Only checking clears checkboxOne and checkboxTwo. Unchecking changes nothing, so
                // all the boxes can end up unchecked.
                if (isChecked) {
                    fragment.binding.checkboxOne.isChecked = false
                    fragment.binding.checkboxTwo.isChecked = false
                }
            }
            else -> {
                val fragment = this.fragment as PaymentRequestLifePostFragment
                // Same rule as kind 4, with a single sibling box.
                if (isChecked)
                    fragment.binding.checkSecond.isChecked = false
            }
        }
    }
}
