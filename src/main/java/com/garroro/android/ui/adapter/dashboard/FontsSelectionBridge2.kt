/*
 * Moves the font selection to a tapped row and forwards the new position to the adapter's own
 * listener.
 */
package com.garroro.android.ui.adapter.dashboard

class FontsSelectionBridge2(private val fontsAdapter: FontsAdapter) :
    FontsAdapter.FontSelectionListener {
    override fun onFontSelected(position: Int) {
        // Both rows rebind after selectedPosition has changed, so going from 0 to 3 unchecks row 0
        // and checks row 3. Tapping the row that is already checked rebinds it, and it stays
        // checked.
        fontsAdapter.notifyItemChanged(fontsAdapter.selectedPosition)
        fontsAdapter.selectedPosition = position
        fontsAdapter.notifyItemChanged(position)
        fontsAdapter.listener.onFontSelected(position)
    }
}
