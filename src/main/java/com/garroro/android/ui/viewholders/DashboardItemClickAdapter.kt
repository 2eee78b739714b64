/*
 * Relays a guest picked in a GuestRsvpAdapter to the holder's listener, adding the holder's
 * adapter position, which can be NO_POSITION (-1).
 */
package com.garroro.android.ui.viewholders

import app.model.GuestAccess
import com.garroro.android.ui.adapter.dashboard.GuestRsvpAdapter

class DashboardItemClickAdapter(
    val holder: DashboardHeaderViewHolder2
) : GuestRsvpAdapter.GuestSelectionListener {
    override fun onGuestSelected(guest: GuestAccess) {
        holder.listener.onGuestSelected(guest, holder.adapterPosition)
    }
}
