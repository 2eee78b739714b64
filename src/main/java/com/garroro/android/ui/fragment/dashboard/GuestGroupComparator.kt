package com.garroro.android.ui.fragment.dashboard

import android.util.SparseIntArray
import app.model.Guest

/**
 * Orders guests by the rank of their group in [orders] (groupId to rank). Guests of one group
 * compare equal, so a stable sort keeps their earlier order.
 */
class GuestGroupComparator(private val orders: SparseIntArray) : Comparator<Guest> {
    override fun compare(guest: Guest, other: Guest): Int {
        return orders.get(guest.groupId).compareTo(orders.get(other.groupId))
    }
}
