package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.EventType

/**
 * Event types are the same row when their ids match; the row is unchanged when every field matches.
 */
class EventTypeDiffCallback : DiffUtil.ItemCallback<EventType>() {
    override fun areItemsTheSame(oldItem: EventType, newItem: EventType): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: EventType, newItem: EventType): Boolean {
        return oldItem == newItem
    }
}
