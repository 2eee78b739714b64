package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Broadcast

/**
 * Broadcasts are the same row when their ids match; the row is unchanged when every field matches.
 */
class BroadcastDiffCallback : DiffUtil.ItemCallback<Broadcast>() {
    override fun areItemsTheSame(oldItem: Broadcast, newItem: Broadcast): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Broadcast, newItem: Broadcast): Boolean {
        return oldItem == newItem
    }
}
