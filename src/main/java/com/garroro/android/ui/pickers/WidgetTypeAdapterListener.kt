/*
 * Moves the widget type selection in a WidgetTypePickerAdapter: clears it, asks for the old row to
 * redraw, stores the new type and forwards it to the adapter's listener.
 */
package com.garroro.android.ui.pickers

import com.garroro.datalayer.db.dto.WidgetType

class WidgetTypeAdapterListener(
    val adapter: WidgetTypePickerAdapter
) : WidgetTypePickerAdapter.WidgetTypeSelectionListener {
    override fun onWidgetTypeSelected(widgetType: WidgetType) {
        val items = adapter.widgetTypes
        // With nothing selected before, indexOf returns -1.
        val previousIndex = items.indexOf(adapter.selectedWidgetType)
        adapter.selectedWidgetType = null
        adapter.notifyItemChanged(previousIndex)
        adapter.selectedWidgetType = widgetType
        adapter.listener.onWidgetTypeSelected(widgetType)
    }

}
