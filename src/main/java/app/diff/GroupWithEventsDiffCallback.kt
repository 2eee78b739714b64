/*
 * Diffs lists of SubEventDetails for DiffUtil. Rows pair by subEvent.eventId, and a paired row
 * counts as changed when its guest list, or the sub-event's start time, timezone or name, differs.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.SubEventDetails

class GroupWithEventsDiffCallback(
    val oldItems: List<SubEventDetails>,
    val newItems: List<SubEventDetails>
) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // The size check runs first, so the indexed walk below never reads past the end of the new
        // guest list.
        return if (oldItem.guests.size != newItem.guests.size) {
            false
        } else {
            var index = 0
            // Guests are compared pairwise in order using their own equality, so the same guests
            // in a different order count as a change. The first mismatch returns false at once.
            for (guest in oldItem.guests) {
                if (newItem.guests[index] != guest)
                    return false
                index++
            }
            (oldItem.subEvent.timeStart == newItem.subEvent.timeStart) &&
                    (oldItem.subEvent.timezone == newItem.subEvent.timezone) &&
                    (oldItem.subEvent.name == newItem.subEvent.name)
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].subEvent.eventId == newItems[newItemPosition].subEvent.eventId)

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

}
