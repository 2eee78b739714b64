/*
 * Mutable data holder of three nullable strings, all required when constructing.
 */
package com.garroro.datalayer.network.inner

data class NetEventInAccount(
    var name: String?,
    var date_start: String?,
    var url_img: String?
)
