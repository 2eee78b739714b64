/*
 * Smaller sub-event record keeping only id, name, ts, tz and w.
 */
package com.garroro.datalayer.network.inner

data class NetSubEventShort(
    var id: Int,
    var name: String,
    var ts: String?,
    var tz: String?,
    var w: Int
)
