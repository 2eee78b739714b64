/*
 * Mutable data class for one notification where only subevent_id and action_data may be null; it
 * nests a NetGuestNotify and two Long fields.
 */
package com.garroro.datalayer.network.inner

data class NetNotification(var id: Int, var subevent_id: Int?, var viewed: Int, var action_type: String, var action_data: String?, var action_reason: String, var guest: NetGuestNotify, var ctime: Long, var mtime: Long)
