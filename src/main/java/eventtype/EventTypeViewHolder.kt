package eventtype

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NameItemBinding

/**
 * Row of the event type list. A row click hands the row's adapter position to onItemClick.
 */
class EventTypeViewHolder(
    val binding: NameItemBinding,
    val onItemClick: (value: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
