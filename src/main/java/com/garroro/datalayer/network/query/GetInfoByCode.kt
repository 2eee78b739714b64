/*
 * Response holder pairing an event with its theme; either may be null.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetEvent

data class GetInfoByCode (
    var event: NetEvent?,
    var theme: ThemeInfo?
) : NetQuery
