/*
 * Holds one admin record's fields as mutable properties that all accept null, so partly filled
 * data can be stored and changed after creation.
 */
package com.garroro.datalayer.network.inner

data class NetCoAdmin (
        var account_id: Int?,
        var uid: Int?,
        var name_first: String?,
        var name_last: String?,
        var email: String?,
        var url: String?,
        var role_id: Int?,
        var admin_invite_id: Int?,
        var ctime: Int?,
        var mtime: Int?,
        var atime: Int?,
        var last_login: Int?,
        var admin_status: String?
)
