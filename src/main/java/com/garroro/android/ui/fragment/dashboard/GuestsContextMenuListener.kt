/*
 * Builds the context menu for the guests currently selected in GuestsAllFragment, where each entry
 * in `selected` maps a guest key to a group value. The group (id 1) and ungroup (id 2) items are
 * added only outside demo mode. The delete item (id 3) is always added, and its label is
 * pluralised by the selection count.
 */
package com.garroro.android.ui.fragment.dashboard

import android.util.SparseIntArray
import android.view.ContextMenu
import android.view.View

import com.garroro.android.R

class GuestsContextMenuListener(
    @JvmField val fragment: GuestsAllFragment,
    @JvmField val selected: SparseIntArray,
    @JvmField val canUngroup: Boolean
) : View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu?, item: View?, info: ContextMenu.ContextMenuInfo?) {
        if (!fragment.getBaseActivity()!!.isDemoMode()) {
            // The loop compares every value with the first one; for example, group values 4, 4 and
            // 5 leave sameGroup false.
            if (selected.size() > 1) {
                val firstGroup = selected.valueAt(0)
                var sameGroup = true
                for (i in 0 until selected.size()) {
                    selected.keyAt(i)
                    if (selected.valueAt(i) != firstGroup) sameGroup = false
                }
                // Grouping is offered only when the selected guests are not already in one group.
                if (!sameGroup) menu?.add(0, 1, 0, R.string.group_guests)
            }
            if (canUngroup) menu?.add(0, 2, 0, R.string.ungroup_guests)
        }
        // The count is passed both to pick the plural form and as the format argument.
        menu?.add(0, 3, 0, fragment.resources.getQuantityString(R.plurals.delete_guests, selected.size(), selected.size()))
    }
}
