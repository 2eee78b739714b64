/*
 * Diffs two string lists in which each string is its own identity, so both checks compare values.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class StringListDiffCallback(val oldItems: List<String>, val newItems: List<String>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both checks use the same test, so a paired string is never reported as changed. An
        // edited string shows as a removal plus an insertion, and duplicates such as two "a"
        // entries can pair with either one.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size


}
