/*
 * Spinner listener that writes the icon at the selected position into the edited widget. It stores
 * the icon's hex code, sets its name as both the caption and the fragment's widgetName, then
 * decides whether to save.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import android.widget.AdapterView

import app.icons.IconCatalog.IconRegistry

class WidgetIconSelectedListener(val fragment: EditWidgetFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {

        val widgets = fragment.widgetWithGallery.widgets
        val chars = IconRegistry.codePoints[position].toCharArray()
        // Only the first char is used, written as lowercase hex without leading zeros; for example
        // 'A' (code 65) becomes "41".
        widgets.icon = Integer.toHexString(chars[0].code)
        fragment.widgetWithGallery.widgets.iconCaption = IconRegistry.nameAt(position)
        fragment.widgetName = IconRegistry.nameAt(position)

        // The first selection comes from the initial setup and is not saved
        if (fragment.isLoaded) fragment.saveWidget()
        else fragment.isLoaded = true
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) = Unit
}
