/*
 * Compares two GuestSession lists for DiffUtil. Rows pair by the nested guest's id, and a paired
 * row is redrawn when the guest's plusOne, first name or last name, or the number of access
 * entries, differs.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.GuestSession

class GroupDiffCallback(val oldItems: List<GuestSession>, val newItems: List<GuestSession>) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldGuest = oldItems[oldItemPosition]
        val newGuest = newItems[newItemPosition]

        // Only the size of access is compared, so swapping one entry for another while keeping the
        // count leaves the row as drawn.
        return (oldGuest.guest.plusOne == newGuest.guest.plusOne) &&
                (oldGuest.guest.firstName == newGuest.guest.firstName) &&
                (oldGuest.guest.lastName == newGuest.guest.lastName) &&
                (oldGuest.access.size == newGuest.access.size)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldGroup = oldItems[oldItemPosition]
        val newGroup = newItems[newItemPosition]
        // The id comes from the nested guest, not from the session object.
        return (oldGroup.guest.id == newGroup.guest.id)
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size


}
