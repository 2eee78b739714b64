/*
 * Diffs WidgetsWithGallery lists using only the nested widgets value: its id decides pairing, and
 * its title decides whether a paired row is rebound.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.garroro.datalayer.db.dto.WidgetsWithGallery

class WidgetsWithGalleryDiffCallback(val oldItems: List<WidgetsWithGallery>, val newItems: List<WidgetsWithGallery>) :
    DiffUtil.Callback() {
    /**
     * Fields outside widgets are not read, so changes limited to them do not rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].widgets.title == newItems[newItemPosition].widgets.title)

    /**
     * Two entries sharing a widgets id pair even if everything else about them differs.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].widgets.id == newItems[newItemPosition].widgets.id)

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
