/*
 * Email-check query result with nullable uid, guest_id and admin_perms, plus non-null guest, user,
 * admin and validity flags.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class CheckEmail(
    var uid: Int?,
    var guest_id: Int?,
    var is_guest: Boolean,
    var is_user: Boolean,
    var is_admin: Boolean,
    var admin_perms: String?,
    var valid_user: Boolean,
) : NetQuery
