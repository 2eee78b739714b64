/*
 * Carries a profile reply in which only user is required; error and items stay untyped.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetUserInfo
import com.garroro.datalayer.network.NetQuery

data class UserProfile (
        var error: Any?,
        var items: Any?,
        var user: NetUserInfo
) : NetQuery
