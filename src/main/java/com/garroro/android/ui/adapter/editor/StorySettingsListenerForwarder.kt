/*
 * Forwards row clicks from EditorItemViewHolder2 to the adapter's listener and carries out
 * removals on the adapter's widgets list; reorder reports coming from the holder are ignored.
 */
package com.garroro.android.ui.adapter.editor

import app.model.RsvpWidget
import com.garroro.android.ui.viewholders.EditorItemViewHolder2

class StorySettingsListenerForwarder(
    private val adapter: StorySettingsAdapter
) : StorySettingsAdapter.WidgetAdapterListener {
    override fun onWidgetClick(widget: RsvpWidget) {
        adapter.listener.onWidgetClick(widget)
    }

    override fun onWidgetsReordered(reorderedItems: List<RsvpWidget>) {
    }

    override fun onHolderClick(holder: EditorItemViewHolder2) {
        this.adapter.listener.onHolderClick(holder)
    }

    /**
     * The listener hears of the removal while widgets still holds the item at position; then the
     * item is removed, the adapter notified and the shorter list reported.
     */
    override fun onWidgetRemoved(widget: RsvpWidget, position: Int) {
        this.adapter.listener.onWidgetRemoved(widget, position)
        this.adapter.widgets.removeAt(position)
        this.adapter.notifyItemRemoved(position)
        this.adapter.listener.onWidgetsReordered(this.adapter.widgets)
    }
}
