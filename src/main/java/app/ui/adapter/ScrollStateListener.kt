package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Disables the touch listener while the list is being dragged by the user.
 */
class ScrollStateListener(private val holder: SwipeDeleteTouchListener) : RecyclerView.OnScrollListener() {
    /**
     * Any other state, idle or settling, turns the listener back on.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        holder.disabled = RecyclerView.SCROLL_STATE_DRAGGING == newState
    }
}
