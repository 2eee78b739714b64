/*
 * Color-palette listener for the widget editor. A color click starts a drag on the fragment's
 * snapHelper. A reordered palette string replaces the widget's rgb value and shows the save
 * action. Removing or editing a single color does nothing here.
 */
package com.garroro.android.ui.fragment.editor

import com.garroro.android.ui.adapter.editor.ColorSettingsAdapter
import com.garroro.android.ui.viewholders.ColorPickerViewHolder

class WidgetEditCallback(val fragment: EditWidgetFragment) : ColorSettingsAdapter.ColorSelectListener {

    override fun onColorClick(viewHolder: ColorPickerViewHolder) {
        // snapHelper must be set before any click, or the !! throws.
        fragment.snapHelper!!.startDrag(viewHolder)
    }

    override fun onOrderChanged(palette: String) {
        fragment.widgetWithGallery.widgets.rgb = palette
        fragment.showSaveAction()
    }

    override fun onColorRemoved(position: Int, color: String) = Unit

    override fun onColorEdited(position: Int, color: String) = Unit
}
