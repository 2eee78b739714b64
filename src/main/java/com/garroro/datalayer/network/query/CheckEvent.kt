/*
 * Event-check query result: a found flag plus a nullable list of error strings.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class CheckEvent(
    var error: List<String>?,
    var found: Boolean,
) : NetQuery
