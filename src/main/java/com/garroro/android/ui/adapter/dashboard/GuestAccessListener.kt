/*
 * Adds a position to adapter.grantedIds when access is granted and removes it when access is
 * revoked. After each change it passes the full collection to the listener, if one is set.
 */
package com.garroro.android.ui.adapter.dashboard

class GuestAccessListener(private val adapter: GuestAccessAdapter) :
    GuestAccessAdapter.AccessChangeListener {
    override fun onAccessChanged(position: Int, access: Boolean) {
        if (access)
            adapter.grantedIds.add(position)
        else
            adapter.grantedIds.remove(position)
        adapter.listener?.onSelectionChanged(adapter.grantedIds)
    }

    override fun onSelectionChanged(accessList: java.util.ArrayList<Int>?) {
    }
}
