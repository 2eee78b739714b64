/*
 * Carries one toast's text, creation time string and posting guest details.
 */
package com.garroro.datalayer.network.inner

data class NetToast (
    var id  : Int?,
    var text : String,
    var ctime : String,
    var guest_id : Int,
    var guest_name : String,
    var guest_pic : String?
)
