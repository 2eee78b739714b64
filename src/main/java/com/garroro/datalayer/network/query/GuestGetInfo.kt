/*
 * Response holder with an untyped error value and nullable guest details.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetGuestGetInfo

data class GuestGetInfo(
    var error: Any?,
    var guest: NetGuestGetInfo?
) : NetQuery
