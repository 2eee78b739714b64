/*
 * Pairs required registration ids and event_code with a nested UserLogin, whose own fields may be
 * null.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class UserRegister  (
        var error_code: Any?,
        var account_id: Int,
        var uid: Int,
        var event_id: Int,
        var event_code: String,
        var login: UserLogin
) : NetQuery
