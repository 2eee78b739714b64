/*
 * Stores a section switch's state on the edited menu section as 1 or 0, then refreshes the
 * editor's edit state.
 */
package com.garroro.android.ui.fragment.editor

import android.widget.CompoundButton

class SectionCheckListener(private val fragment: EditSubEventFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        fragment.menuSection.enabled = if (checked) 1 else 0
        fragment.refreshEditState()
    }
}
