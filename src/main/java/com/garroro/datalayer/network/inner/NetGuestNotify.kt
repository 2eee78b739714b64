/*
 * Holds a guest's id, first and last name, and email, all non-null.
 */
package com.garroro.datalayer.network.inner

data class NetGuestNotify(
    var id: Int,
    var name_first: String,
    var name_last: String,
    var email: String
)
