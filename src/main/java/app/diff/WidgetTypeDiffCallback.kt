/*
 * Diffs WidgetType lists. Rows pair by id, and a paired row is rebound only when its name changes.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.garroro.datalayer.db.dto.WidgetType

class WidgetTypeDiffCallback(val oldItems: List<WidgetType>, val newItems: List<WidgetType>) :
    DiffUtil.Callback() {
    /**
     * Only name is compared, so edits to other WidgetType fields leave the row as drawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].name == newItems[newItemPosition].name)

    /**
     * A changed id is shown as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
