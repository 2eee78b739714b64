/*
 * On touch-down, a color picker holder reports a color click and a gallery holder asks to remove
 * itself; every event then performs a click and returns false, so the view's own touch handling
 * still runs.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Touch listener shared by two holders; [type] 0 is a [ColorPickerViewHolder], any other a [WidgetGalleryViewHolder2]. */
class DispatchTouchListener(val holder: RecyclerView.ViewHolder, val type: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                // A type of 0 paired with a holder of another class throws ClassCastException at
                // this cast.
                val viewHolder = holder as ColorPickerViewHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    viewHolder.listener.onColorClick(viewHolder)
                }
                v.performClick()
            }

            else -> {
                val viewHolder = holder as WidgetGalleryViewHolder2
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    viewHolder.onItemRemoved(viewHolder)
                }
                v.performClick()
            }
        }
        return false
    }
}
