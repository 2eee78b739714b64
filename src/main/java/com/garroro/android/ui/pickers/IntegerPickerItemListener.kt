/*
 * Moves the adapter's selection to the tapped value by clearing the old one, refreshing its row,
 * and then storing and reporting the new value.
 */
package com.garroro.android.ui.pickers

internal class IntegerPickerItemListener(
    private val adapter: IntegerPickerAdapter,
) : (Int) -> Unit {

    override fun invoke(selected: Int) {
        with(adapter) {
            val oldIndex = items.indexOf(selectedItem)
            selectedItem = null
            notifyItemChanged(oldIndex)
            selectedItem = selected
            onItemSelected(selected)
        }
    }
}
