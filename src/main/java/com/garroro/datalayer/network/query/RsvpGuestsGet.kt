/*
 * Carries a network query result: a group id, a group_plusone value and that group's NetGuest
 * list.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetGuest
import com.garroro.datalayer.network.NetQuery

data class RsvpGuestsGet (
    var group_plusone: Int,
    var group_id:Int,
    var guests: List<NetGuest>
) : NetQuery
