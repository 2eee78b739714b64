package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Guest

/**
 * Guests match by id. Any changed field (names, contacts, group, RSVP ...) rebinds the row.
 */
class GuestDiffCallback(val oldItems: List<Guest>, val newItems: List<Guest>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
