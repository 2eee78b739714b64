package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.GuestBook

/**
 * Guest book entries match by id. A row rebinds when the text, picture url, thumbnail, guest name
 * or time it shows differ.
 */
class GuestBookDiffCallback(val oldItems: List<GuestBook>, val newItems: List<GuestBook>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return (oldItem.text == newItem.text) &&
                (oldItem.url == newItem.url) &&
                (oldItem.thumbnail == newItem.thumbnail) &&
                (oldItem.guestName == newItem.guestName) &&
                (oldItem.time == newItem.time)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].id == newItems[newItemPosition].id)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
