/*
 * Reveals the save action of a section settings fragment whenever a toggle changes, ignoring the
 * checked state; type 0, 1 or any other value picks InviteEditFragment, GallerySettingsFragment or
 * WelcomeSettingsFragment as the cast target.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment

class SectionToggleListener(val fragment: BaseFragment, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when(type) {
            0 -> (fragment as InviteEditFragment).showSaveAction()
            1 -> (fragment as GallerySettingsFragment).showSaveAction()
            else -> (fragment as WelcomeSettingsFragment).showSaveAction()
        }
    }
}
