/*
 * Reports the start of a touch on a row to the holder's listener, by kind: 0 for a story holder,
 * anything else for an editor holder.
 */
package com.garroro.android.ui.viewholders

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TouchActionListener(val target: RecyclerView.ViewHolder, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val holder = target as StoryViewHolder
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    holder.listener.onItemClicked(holder)
                }
                v.performClick()
            }

            else -> {
                val editor = target as EditorItemViewHolder2
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    editor.editorListener.onHolderClick(editor)
                }
                v.performClick()
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs;
        // performClick is called on every touch event, not only on down.
        return false
    }
}
