/*
 * Mutable RSVP record for one guest; only gid and is_child cannot be null.
 */
package com.garroro.datalayer.network.inner

data class NetGuestRsvp(
    var gid: Int,
    var group_id: Int?,
    var name_first: String?,
    var name_last: String?,
    var email: String?,
    var is_child: Int,
    var attend: String?,
    var rsvp_ts: Long?
)
