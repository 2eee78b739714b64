/*
 * Holds the guest registration response: logged-in and pending flags with required auth data.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetGuestAuth
import com.garroro.datalayer.network.NetQuery

data class GuestRegister(var logged_in: Boolean, var pending: Boolean,
                         var auth: NetGuestAuth
) : NetQuery
