package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetEvent

/**
 * The event may be null, so check before use.
 */
data class EventInfo (
    var event: NetEvent?
) : NetQuery
