/*
 * Holds the fields of a login reply as a mutable data class marked as a NetQuery.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetEventInAccount
import com.garroro.datalayer.network.inner.NetLoginEvent
import com.garroro.datalayer.network.NetQuery

/**
 * Only logged_in is non-null; every other field may be null, and both maps use String keys.
 */
data class UserLogin (
        var logged_in: Boolean,
        var uid: Int?,
        var account_id: Int?,
        var email: String?,
        var reg_source: String?,
        var ip: String?,
        var me: Int?,
        var events: Map<String, NetLoginEvent>?,
        var events_list: Map<String, NetEventInAccount>?,
        var status: Int?,
        var authv: String?
) : NetQuery
