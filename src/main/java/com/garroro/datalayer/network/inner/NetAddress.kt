/*
 * Mutable holder for a postal address and phone number, with every field nullable.
 */
package com.garroro.datalayer.network.inner

data class NetAddress(
    var line1: String?,
    var line2: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var country: String?,
    var cc: String?,
    var phone: String?
)
