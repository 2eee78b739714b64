/*
 * Function object that reduces a clicked widget to its widgets.id and passes that id to the
 * settings adapter's onPositionClick.
 */
package com.garroro.android.ui.adapter.editor

import com.garroro.datalayer.db.dto.WidgetsWithGallery

internal class WidgetPositionClickCallback(private val adapter: WidgetsSettingsAdapter) :
    (WidgetsWithGallery) -> Unit {

    override fun invoke(widgetsWithGallery: WidgetsWithGallery) {
        adapter.onPositionClick(widgetsWithGallery.widgets.id)
    }
}
