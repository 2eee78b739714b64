/*
 * Holds a user record whose sixteen properties are all nullable vars, so any of them can be absent
 * or reassigned after construction.
 */
package com.garroro.datalayer.network.inner

/**
 * The data class derives equality and copy from every constructor property, including the nested
 * notify_settings.
 */
data class NetUser(
        var uid: Int?,
        var name_first: String?,
        var name_last: String?,
        var email: String?,
        var role_id: Int?,
        var lang: String?,
        var tz: String?,
        var account_status: String?,
        var membership: String?,
        var permissions: String?,
        var notify_settings: NetNotifySettings?,
        var ctime: Long?,
        var mtime: Long?,
        var last_login: Long?,
        var admin_type: String?,
        var current_admin: Int?
)
