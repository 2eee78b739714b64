package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.GuestFilter

/**
 * Filters are the same chip when key and title match; the chip is unchanged when the count matches too.
 */
class GuestFilterDiff : DiffUtil.ItemCallback<GuestFilter>() {
    override fun areItemsTheSame(oldItem: GuestFilter, newItem: GuestFilter): Boolean {
        return oldItem.filter == newItem.filter && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: GuestFilter, newItem: GuestFilter): Boolean {
        return oldItem == newItem
    }
}
