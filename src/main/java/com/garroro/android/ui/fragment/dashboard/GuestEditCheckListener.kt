/*
 * Marks an edit screen as changed when a switch toggles. Kind 0 casts the fragment to
 * GuestEditFragment, and any other kind casts it to TestFragment, which refreshes custom API
 * visibility before showing the save action.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment

class GuestEditCheckListener(private val fragment: BaseFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (fragment as GuestEditFragment).showSaveAction()
            else -> {
                (fragment as TestFragment).apply {
                    updateCustomApiVisibility()
                    showSaveAction()
                }
            }
        }
    }
}
