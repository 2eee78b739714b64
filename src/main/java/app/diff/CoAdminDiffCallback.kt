package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.CoAdmin

/**
 * Co-admins are the same row when their ids match; the row is unchanged when every field matches.
 */
class CoAdminDiffCallback : DiffUtil.ItemCallback<CoAdmin>() {
    override fun areItemsTheSame(oldItem: CoAdmin, newItem: CoAdmin): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CoAdmin, newItem: CoAdmin): Boolean {
        return oldItem == newItem
    }
}
