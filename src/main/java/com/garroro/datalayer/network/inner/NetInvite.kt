/*
 * Mutable invite record whose String fields other than hash_id and title are nullable; all numeric
 * fields are required.
 */
package com.garroro.datalayer.network.inner

data class NetInvite(
	var id: Int,
	var hash_id: String,
	var title: String,
	var host_name: String?,
	var event_date: String?,
	var text: String?,
	var video_link: String?,
	var bool_footer: Int,
	var bool_rsvp: Int,
	var url: String?,
	var view_count: Int,
	var ct: Long,
	var mt: Long
)
