/*
 * Plain response holder for event, guest, membership and new_authv values.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class EventAdd(
    var event_id: Int?,
    var guest_id: Int?,
    var membership: String?,
    var new_authv: String?
) : NetQuery
