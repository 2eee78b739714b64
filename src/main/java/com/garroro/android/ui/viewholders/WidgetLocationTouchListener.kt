/*
 * Opens the widget's URL through the holder's listener when a touch lifts, passing an empty string
 * when the URL is null.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View
import com.garroro.datalayer.db.dto.WidgetsWithGallery

class WidgetLocationTouchListener(
    val holder: WidgetLocationViewHolder, val widget: WidgetsWithGallery
): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Other actions return false and are left to the view's own touch handling.
        val consumed = event.action == MotionEvent.ACTION_UP
        if (consumed) {
            val address = widget.widgets.url ?: ""
            holder.listener.openUrl(address)
        }
        return consumed
    }
}
