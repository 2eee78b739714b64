/*
 * Holds a user profile with address fields; uid, both names, email, ctime and mtime are non-null
 * Ints or Strings, while every other property accepts null.
 */
package com.garroro.datalayer.network.inner

data class NetUserInfo(
    var uid: Int,
    var name_first: String,
    var name_last: String,
    var url: String?,
    var ctime: Int,
    var mtime: Int,
    var email: String,
    var lang: String?,
    var timezone: String?,
    var addr_line1: String?,
    var addr_line2: String?,
    var addr_city: String?,
    var addr_province: String?,
    var addr_postcode: String?,
    var addr_cc: String?,
    var addr_country: String?,
    var addr_phone: String?
)
