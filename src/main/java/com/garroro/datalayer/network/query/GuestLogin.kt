/*
 * Holds the guest login response: login state, match text and optional auth data.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetGuestAuth
import com.garroro.datalayer.network.NetQuery

data class GuestLogin(var logged_in: Boolean, var match: String?, var auth: NetGuestAuth?,var authv: String?) : NetQuery
