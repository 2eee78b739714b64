/*
 * Handles a widget removal: onWidgetClick first receives the widget, then the entry at position is
 * dropped, RecyclerView is notified, and the new list goes to onListChanged.
 */
package com.garroro.android.ui.adapter.editor

import com.garroro.datalayer.db.dto.WidgetsWithGallery

internal class WidgetRemovedCallback(private val adapter: WidgetsSettingsAdapter) : (WidgetsWithGallery, Int) -> Unit {

  override fun invoke(widget: WidgetsWithGallery, position: Int) {
    adapter.also {
      it.onWidgetClick(widget)
      it.widgets.removeAt(position)
      it.notifyItemRemoved(position)
      it.onListChanged(it.widgets)
    }
  }
}
