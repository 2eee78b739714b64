/*
 * Mutable holder of six non-null fields, each required at construction.
 */
package com.garroro.datalayer.network.inner

data class NetEventType(
    var id: Int,
    var name: String,
    var subevent_name: String,
    var type: String,
    var w: Int,
    var url: String
)
