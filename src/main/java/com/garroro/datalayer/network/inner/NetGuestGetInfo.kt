/*
 * Holds a guest's details, all nullable except guest_id, with an untyped tags value, an integer
 * child flag and a nested NetAddress.
 */
package com.garroro.datalayer.network.inner

data class NetGuestGetInfo(
    var guest_id: Int,
    var uid: String?,
    var name_first: String?,
    var name_last: String?,
    var email: String?,
    var phone: String?,
    var flags: String?,
    var is_child: Int?,
    var group_id: Int?,
    var tags: Any?,
    var url: String?,
    var address: NetAddress?,
)
