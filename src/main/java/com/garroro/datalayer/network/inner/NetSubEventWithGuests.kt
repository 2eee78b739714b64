/*
 * Mutable data holder for one sub-event's timing, venue, address and RSVP fields, with the data
 * class's generated equality and copy.
 */
package com.garroro.datalayer.network.inner

/**
 * rsvp nests three maps whose leaves are untyped Any values that callers must cast.
 */
data class NetSubEventWithGuests(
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

    var rsvp: Map<String, Map<Int, Map<String, Any>>>,
    var rsvp_count: NetRSVPCount?
)
