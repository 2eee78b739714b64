package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.EmailTemplate

/**
 * Templates are the same row when their ids match; the row is unchanged when every field matches.
 */
class EmailTemplateDiff : DiffUtil.ItemCallback<EmailTemplate>() {
    override fun areItemsTheSame(oldItem: EmailTemplate, newItem: EmailTemplate): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: EmailTemplate, newItem: EmailTemplate): Boolean {
        return oldItem == newItem
    }
}
