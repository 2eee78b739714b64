/*
 * Shows the save action whenever a settings toggle flips, whatever its new state; type 0 casts the
 * fragment to InviteEditFragment, 1 to RegistrySettingsFragment and any other value to
 * ToastsSettingsFragment.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.RegistrySettingsFragment
import com.garroro.android.ui.fragment.editor.section.ToastsSettingsFragment

class SettingsToggleListener2(val fragment: BaseFragment, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when(type) {
            0 -> (fragment as InviteEditFragment).showSaveAction()
            1 -> (fragment as RegistrySettingsFragment).showSaveAction()
            else -> (fragment as ToastsSettingsFragment).showSaveAction()
        }
    }
}
