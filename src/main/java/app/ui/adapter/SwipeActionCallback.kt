package app.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.base.BaseActivity

/**
 * Items can be dragged in any direction. Each drag step is reported through rearrange, and one
 * rearrangeFinish follows when the drag ends. Swiping is gated on the activity's rating
 * eligibility.
 */
class SwipeActionCallback(private val listener: ItemTouchCallback2, private val activity: BaseActivity) : ItemTouchHelper.Callback() {
    var fromPosition: Int? = null
    var toPosition: Int? = null

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // if the fromPosition is null, then the list has not been rearranged, so we won't even flush the data
        fromPosition?.let { from->
            toPosition?.let { to->
                // if the toPosition wound up back where it started, this will still be fired
                listener.onItemMove(from, to)
            }
        }
        // now reset both positions so that they will be null
        toPosition = null
        fromPosition = null
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // drag in every direction, no swipe directions
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * Long press never starts a drag, so drags must be started through ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return activity.isRatingEligible()
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val whichWidth = viewHolder.itemView.width
            // Fades linearly with distance: fully opaque at rest, 0.5 at half the row width, 0 at
            // full width.
            val alpha = 1.0f - Math.abs(dX) / (whichWidth)
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * called each time the list is rearranged, so will be called numerous times before an ACTION_UP
     */
    override fun onMove(recyclerView: RecyclerView, fromHolder: RecyclerView.ViewHolder, toHolder: RecyclerView.ViewHolder): Boolean {
        // Only the first step of a drag records the origin, so fromPosition stays where the drag
        // began while toPosition follows the latest target. A drag 2→3→4 gives rearrange(2,3),
        // rearrange(3,4), then rearrangeFinish(2,4).
        if (fromPosition == null) {
            fromPosition = fromHolder.adapterPosition
        }
        toPosition = toHolder.adapterPosition
        listener.onItemHover(fromHolder.adapterPosition, toHolder.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onDragStart()
    }
}
