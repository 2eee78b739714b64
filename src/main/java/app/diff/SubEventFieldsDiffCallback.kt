/*
 * Diffs SubEvent lists by whole-object equality, like SubEventDiffCallback, but checks a wider set
 * of fields when deciding whether a paired row must be rebound.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.garroro.datalayer.db.dto.SubEvent

class SubEventFieldsDiffCallback(
    val oldItems: List<SubEvent>,
    val newItems: List<SubEvent>
) : DiffUtil.Callback() {
    
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A difference in any one of name, start, end, timezone or position rebinds the paired
        // row.
        return (oldItem.name == newItem.name) &&
                (oldItem.timeStart == newItem.timeStart) &&
                (oldItem.timeEnd == newItem.timeEnd) &&
                (oldItem.timezone == newItem.timezone) &&
                (oldItem.position == newItem.position)
    }
    
    /**
     * Which items count as the same depends entirely on the fields that SubEvent's equals
     * includes.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
    
    override fun getNewListSize(): Int = newItems.size
    
    override fun getOldListSize(): Int = oldItems.size
}
