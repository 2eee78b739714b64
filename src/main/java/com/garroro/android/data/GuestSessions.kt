package com.garroro.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestSession
import com.garroro.datalayer.db.dao.GuestsDao

/**
 * The stored guests, each with its answer rows (guest_access by guest id), ordered by position
 * (the plus-one row, Int.MAX_VALUE, comes last), as RSVPGroupFragment's list shows them.
 */
fun GuestsDao.observeGuestSessions(): LiveData<List<GuestSession>> {
    val guests = observeGuestsOrdered()
    val accesses = observeLatestGuestFlags()
    return MediatorLiveData<List<GuestSession>>().apply {
        fun update(g: List<Guest>?, a: List<GuestAccess>?) {
            if (g == null || a == null) return
            value = g.sortedBy { it.position }.map { guest ->
                GuestSession().also { s -> s.guest = guest; s.access = ArrayList(a.filter { it.guestId == guest.id }) }
            }
        }
        addSource(guests) { update(it, accesses.value) }
        addSource(accesses) { update(guests.value, it) }
    }
}
