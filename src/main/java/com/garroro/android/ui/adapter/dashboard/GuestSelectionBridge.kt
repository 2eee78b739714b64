/*
 * Passes a view holder's callbacks on to GuestListAdapter: clicks go straight to the adapter's
 * listener, while toggles add or remove the guest in selections, recompute the conflict flag and
 * only then report both to the listener.
 */
package com.garroro.android.ui.adapter.dashboard

import android.util.SparseIntArray

class GuestSelectionBridge(val adapter: GuestListAdapter): GuestListAdapter.GuestSelectionListener {
    override fun onItemClicked(position: Int) {
        adapter.listener.onItemClicked(position)
    }
    override fun onSelectionChanged(selections: SparseIntArray, hasConflict: Boolean) {}

    override fun onGuestToggled(id: Int, groupId: Int, toggled: Boolean) {
        if (toggled) adapter.selections.put(id, groupId)
        else adapter.selections.delete(id)
        adapter.updateConflictFlag()
        adapter.listener.onSelectionChanged(adapter.selections, adapter.hasConflict)
    }
}
