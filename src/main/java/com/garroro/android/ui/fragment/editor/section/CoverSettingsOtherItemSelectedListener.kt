/*
 * Shows the cover fragment's save action when this second spinner selects a position other than
 * frag.selectedStyle; reselecting that position does nothing.
 */
package com.garroro.android.ui.fragment.editor.section

import android.view.View
import android.widget.AdapterView

class CoverSettingsOtherItemSelectedListener(private val frag: CoverSettingsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != frag.selectedStyle) {
            frag.showSaveAction()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
