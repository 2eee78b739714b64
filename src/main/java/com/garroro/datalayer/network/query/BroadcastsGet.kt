/*
 * Query result wrapping a non-null list of broadcasts.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetBroadcast
import com.garroro.datalayer.network.NetQuery

data class BroadcastsGet(
    var items: List<NetBroadcast>
) : NetQuery
