/*
 * Diffs Theme lists, pairing themes by id.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.garroro.datalayer.db.dto.Theme

class ThemeDiffCallback(val oldItems: List<Theme>, val newItems: List<Theme>) :
    DiffUtil.Callback() {
    /**
     * Contents are compared on id alone, the same test as areItemsTheSame, so a paired theme is
     * never reported as changed and edits to its other fields do not rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size


}
