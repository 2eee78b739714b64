/*
 * Diffs KeyGroup lists with the same pairing rule as ColumnDiffCallback: positive ids pair on id
 * alone, and all other ids must also keep the same position.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.KeyGroup

class SectionDiffCallback(val oldItems: List<KeyGroup>, val newItems: List<KeyGroup>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Position counts as content here, so a paired group whose position changed is rebound
        // even when its title did not change.
        return (oldItem.position == newItem.position) &&
                (oldItem.title == newItem.title)
    }

    /**
     * Example: new id 4 and old id 4 pair at any position, while new id -1 and old id -1 pair only
     * when both positions match.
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
