/*
 * Receives row events from each ColorPickerViewHolder and applies them to the adapter. Clicks go
 * on to the adapter's own listener, while removals and edits change the adapter's colors list and
 * then call saveOrder.
 */
package com.garroro.android.ui.adapter.editor

import com.garroro.android.ui.viewholders.ColorPickerViewHolder

class ColorSettingsListenerForwarder(
    private val adapter: ColorSettingsAdapter
) : ColorSettingsAdapter.ColorSelectListener {

    override fun onColorClick(holder: ColorPickerViewHolder) {
        adapter.listener.onColorClick(holder)
    }

    /**
     * Ignored here; the adapter reports order changes itself through saveOrder.
     */
    override fun onOrderChanged(newColorOrder: String) {
    }

    /**
     * The item is removed before notifying, so the adapter's count already matches when
     * RecyclerView reacts; a position outside colors throws IndexOutOfBoundsException.
     */
    override fun onColorRemoved(position: Int, color: String) {
        adapter.colors.removeAt(position)
        this.adapter.notifyItemRemoved(position)
        this.adapter.saveOrder()
    }

    override fun onColorEdited(position: Int, newColor: String) {
        // Only the stored entry is replaced; no notify is sent, so the row's views change only
        // when it is bound again.
        adapter.colors[position] = newColor
        this.adapter.saveOrder()
    }
}
