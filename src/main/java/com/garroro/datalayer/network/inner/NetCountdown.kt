/*
 * Mutable holder pairing seid, nullable ts and tz, and a list of NetSubEventShort.
 */
package com.garroro.datalayer.network.inner

data class NetCountdown(
    var seid: Int,
    var ts: String?,
    var tz: String?,
    var subevents: List<NetSubEventShort>
)
