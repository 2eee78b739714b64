package com.garroro.datalayer.network.query

import app.model.CoAdmin
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetCoAdmin

/**
 * The event's co-admins, active ones and pending invitations alike.
 */
data class CoAdminsGet(
    var items: List<NetCoAdmin>
) : NetQuery {

    // An invitation that has no user yet is keyed by its invite id. role holds the role id as
    // text; the screens name it from CoAdminsRepository.getRoles() by roleId.
    fun toDbAdmins(): List<CoAdmin> = items.map {
        CoAdmin(
            it.uid ?: it.admin_invite_id ?: 0,
            it.name_first ?: "",
            it.name_last ?: "",
            it.email ?: "",
            (it.role_id ?: 0).toString(),
            it.admin_status ?: "",
            it.role_id ?: 0,
            it.admin_invite_id
        )
    }
}
