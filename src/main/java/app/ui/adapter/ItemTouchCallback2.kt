package app.ui.adapter

/**
 * Drag-to-reorder listener of the editor list adapters: onItemMove moves the row in the
 * adapter's list, onDragStart and onItemHover report the drag as it starts and passes rows.
 */
interface ItemTouchCallback2 {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onDragStart()

    fun onItemHover(fromPosition: Int, toPosition: Int)
}
