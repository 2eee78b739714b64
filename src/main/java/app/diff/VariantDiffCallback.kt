/*
 * Diffs Invite lists. Invites pair by id, and a paired row is rebound when its views or title
 * differ.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Invite

class VariantDiffCallback(val oldItems: List<Invite>, val newItems: List<Invite>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Both fields use ==, which compares data classes and collections by value and other
        // objects by their own equals.
        return ((oldItem.views == newItem.views) &&
                (oldItem.title == newItem.title)
                )
    }

    /**
     * An invite whose id changes is shown as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].id == newItems[newItemPosition].id)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

}
