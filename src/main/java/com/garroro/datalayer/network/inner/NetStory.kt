/*
 * Mutable story record; only id, title and w are non-null.
 */
package com.garroro.datalayer.network.inner

data class NetStory(
    var id: Int,
    var title: String,
    var text: String?,
    var url: String?,
    var w: Int,
    var url_t: String?
)
