/*
 * Mutable holder for a message with id, body, optional section and ctime.
 */
package com.garroro.datalayer.network.inner

data class NetBroadcast(
    var id: Int,
    var body: String,
    var section: String?,
    var ctime: Long
)
