/*
 * Moves the state selection in a StatePickerAdapter: clears it, asks for the old row to redraw,
 * stores the new state and forwards it to the adapter's listener.
 */
package com.garroro.android.ui.pickers

import app.model.USState

class StatePickerAdapterListener(
    val adapter: StatePickerAdapter
) : StatePickerAdapter.StatePickerSelectionListener {

    override fun onStateSelected(state: USState) {
        val items = adapter.items
        // With no previous selection, or one missing from items, indexOf returns -1.
        val previousIndex = items.indexOf(adapter.selectedState)
        adapter.selectedState = null
        adapter.notifyItemChanged(previousIndex)
        adapter.selectedState = state
        adapter.listener.onStateSelected(state)
    }
}
