/*
 * Lets list rows be reordered by long-press dragging, while swipes do nothing. Each move passes
 * its from and to positions straight to the reorder listener. When the gesture ends, onDragStart
 * is called on that same listener. Whether dragging is allowed is read from SessionPrefs each time
 * the helper asks.
 */
package app.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.control.session.SessionPrefs

class ItemTouchCallback(val reorderListener: ItemTouchCallback2) :
    ItemTouchHelper.Callback() {

    // Drag up and down, no swipe.
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return 196611
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Creates the shared SessionPrefs instance on first use so the static check below has one
        // to read.
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        return SessionPrefs.isDragEnabled()
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Nothing is drawn while swiping.
        if (actionState != 1)
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        reorderListener.onItemMove(from, to)
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
        // drag from the new position.
        return true
    }

    /**
     * Left empty because swiping is never enabled by the movement flags.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        // Signals the end to the listener; the holder itself is not passed on.
        reorderListener.onDragStart()
    }
}
