/*
 * Admin query result holding an untyped nullable error and a nullable user list.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetUser
import com.garroro.datalayer.network.NetQuery

data class AdminGet(
    var error: Any?,
    var items: List<NetUser>?,
) : NetQuery
