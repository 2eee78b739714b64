/*
 * Mutable sub-event record; ts_start is a required Int while ts_end may be null.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.YorN

/**
 * widgets is typed Any, so callers must cast it before use.
 */
data class NetSubEvent(
    var id: Int,
    var is_main: Int,
    var name: String,
    var weight: Int,
    var venue: String?,
    var host: String?,
    var url: String?,
    var public: YorN,
    var rsvp: YorN,
    var rsvpby_ts: String?,
    var rsvp_adultsonly: Int,
    var tz: String?,
    var ts_start: Int,
    var ts_end: Int?,

    var address: NetAddress?,
    var widgets: Any,

    var widgets_rsvp: List<NetWidgetRsvp>?
)
