/*
 * Flattens a three-level RSVP response into GuestAccess rows: sub-event id, then an outer key that
 * is ignored, then inner entry maps, each of which becomes one row.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetSubEventWithGuests
import app.model.GuestAccess

data class RSVPSubEventGuestsGet(var subevents: Map<Int, NetSubEventWithGuests>) : NetQuery {
    fun toDb(): List<GuestAccess> {
        val result = mutableListOf<GuestAccess>()
        subevents.forEach { (subEventId, subEventWithGuests) ->
            subEventWithGuests.rsvp.forEach { (_, map) ->
                map.values.forEach {
                    // Entries are loosely typed maps, so numbers are read as Double and narrowed,
                    // e.g. gid 12.0 becomes 12; missing gid, rsvp_ts or group_id give 0, missing
                    // attend gives "x", and a value of another type throws.
                    result += GuestAccess(
                        0,
                        (it["gid"] as Double?)?.toInt() ?: 0,
                        subEventId,
                        (it["attend"] as String?) ?: "x",
                        (it["rsvp_ts"] as Double?)?.toLong() ?: 0,
                        it["fn"] as String?,
                        it["ln"] as String?,
                        (it["group_id"] as Double?)?.toInt() ?: 0
                    )
                }
            }
        }
        return result
    }
}
