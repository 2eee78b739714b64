/*
 * Diffs SubEvent lists. Rows pair when the whole objects are equal under SubEvent's own equals,
 * and a paired row is redrawn when its RSVP flag, name or start time differs.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.garroro.datalayer.db.dto.SubEvent

class SubEventDiffCallback(val oldItems: List<SubEvent>, val newItems: List<SubEvent>) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return (oldItem.isRsvp == newItem.isRsvp) &&
                (oldItem.name == newItem.name) &&
                (oldItem.timeStart == newItem.timeStart)
    }

    /**
     * Pairing uses full equality, so any field difference that equals detects leaves the old and
     * new rows unpaired, shown as a removal plus an insertion rather than an update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] == newItems[newItemPosition])

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

}
