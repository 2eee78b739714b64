/*
 * Holds the same sub-event fields as NetSubEventWithGuests, except that rsvp maps each Int key
 * directly to a typed NetGuestRsvp.
 */
package com.garroro.datalayer.network.inner

data class  NetSubEventWithGuestsForGuests(
    var subevent_id: Int,
    var weight: Int,
    var name: String,
    var public: Int,
    var adultsonly: Int,

    var venue: String?,
    var url: String?,
    var tz: String?,
    var ts_start: Int,
    var ts_end: Int?,
    var address: NetAddress?,

    var rsvp_text: String?,
    var rsvpby_ts: String?,
    var rsvp: Map<Int, NetGuestRsvp>,
    var rsvp_count: NetRSVPCount?
)
