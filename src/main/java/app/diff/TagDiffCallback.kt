/*
 * Diffs USState lists. States pair by shortName, and a paired state is redrawn only when its
 * longName changes.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.USState

class TagDiffCallback(val oldItems: List<USState>, val newItems: List<USState>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].longName == newItems[newItemPosition].longName)
    }

    /**
     * No other field links old and new, so a state whose shortName changes is treated as removed
     * and a new one inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].shortName == newItems[newItemPosition].shortName)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
