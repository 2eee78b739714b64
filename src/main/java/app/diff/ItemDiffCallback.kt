/*
 * Diffs WeddingInvitation lists for DiffUtil. Rows pair by weddingId, and a paired row is rebound
 * when its name, code, start date or image URL changes.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.WeddingInvitation

class ItemDiffCallback(
    val oldItems: List<WeddingInvitation>,
    val newItems: List<WeddingInvitation>
) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Kotlin == is structural equality and also treats two nulls as equal.
        return (oldItem.weddingName == newItem.weddingName) &&
                (oldItem.weddingCode == newItem.weddingCode) &&
                (oldItem.startDate == newItem.startDate) &&
                (oldItem.imageUrl == newItem.imageUrl)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An invitation whose weddingId changes is shown as one removal plus one insertion.
        return (oldItems[oldItemPosition].weddingId == newItems[newItemPosition].weddingId)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

}
