/*
 * Pairs an event id and guest id with an optional email and code.
 */
package com.garroro.datalayer.network.inner

data class NetGuestAuth(
    var event_id: Int,
    var guest_id: Int,
    var email: String?,
    var code: String?,
    )
