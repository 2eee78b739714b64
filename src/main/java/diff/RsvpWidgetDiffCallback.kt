package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.RsvpWidget

/**
 * RSVP widgets match by the id of their widget row. A row rebinds when the widget, its flags or
 * its choices differ.
 */
class RsvpWidgetDiffCallback(val oldItems: List<RsvpWidget>, val newItems: List<RsvpWidget>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return (oldItem.widget == newItem.widget) &&
                (oldItem.flags == newItem.flags) &&
                (oldItem.choices == newItem.choices)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].widget?.id == newItems[newItemPosition].widget?.id
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
