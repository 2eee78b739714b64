/*
 * Tells DiffUtil how two lists of Story differ, so a RecyclerView can animate only the changed
 * rows. DiffUtil pairs rows with areItemsTheSame first and calls areContentsTheSame only for pairs
 * it has matched.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Story

class ColumnDiffCallback(val oldItems: List<Story>, val newItems: List<Story>) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A paired story is redrawn only when its url or title changes.
        return (oldItem.url == newItem.url) &&
                (oldItem.title == newItem.title)
    }

    /**
     * The branch is chosen by the new item's id alone: new id 7 and old id 7 pair at any position,
     * but new id 0 and old id 0 pair only when both positions are equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items without a positive id must also keep their position
        return if (newItems[newItemPosition].id > 0) {
            (oldItems[oldItemPosition].id == newItems[newItemPosition].id)
        } else {
            (newItems[newItemPosition].position == oldItems[oldItemPosition].position) && oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

}
