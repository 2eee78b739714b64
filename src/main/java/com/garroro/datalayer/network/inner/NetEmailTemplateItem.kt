/*
 * Mutable data holder with a required Int id and four nullable fields, which have no defaults.
 */
package com.garroro.datalayer.network.inner

data class NetEmailTemplateItem(
    var id: Int,
    var name: String?,
    var subject: String?,
    var url: String?,
    var mt: Long?
)
