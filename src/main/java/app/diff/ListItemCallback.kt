/*
 * Item callback for Section values: it holds no lists, and DiffUtil hands it the two items
 * directly.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.Section

class ListItemCallback : DiffUtil.ItemCallback<Section>() {
    override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
        return ((oldItem.type == newItem.type) &&
                (oldItem.enabled == newItem.enabled) &&
                (oldItem.title == newItem.title))

    }

    /**
     * Sections pair by sectionId, and a paired section is redrawn when its type, enabled flag or
     * title differs.
     */
    override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
        return (oldItem.sectionId == newItem.sectionId)
    }
}
