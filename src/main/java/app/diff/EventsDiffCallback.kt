/*
 * DiffUtil first pairs old and new rows with areItemsTheSame, then calls areContentsTheSame only
 * for matched pairs. A change to a field other than the three compared, under the same id,
 * therefore leaves the row as it was.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.EventInAccount

/**
 * Account events match by id. A row rebinds when its name, url or date differ.
 */
class EventsDiffCallback(val oldItems: List<EventInAccount>, val newItems: List<EventInAccount>) :
    DiffUtil.Callback() {
    /**
     * Compares with ==, which is equals in Kotlin. For example, two events with id 7 and the same
     * name and url but different dates count as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return (oldItem.name == newItem.name) &&
                (oldItem.url == newItem.url) &&
                (oldItem.date == newItem.date)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].id == newItems[newItemPosition].id)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
