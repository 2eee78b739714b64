/*
 * Guestbook entry; text, ctime, guest_id and guest_name are required, other fields nullable.
 */
package com.garroro.datalayer.network.inner

data class NetGuestbook(
	var id: Int?,
	var text: String,
	var url: String?,
	var ctime: String,
	var guest_id: Int,
	var guest_name: String,
	var guest_pic: String?,
	var url_t: String?
)
