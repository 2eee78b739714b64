/*
 * Mutable data class with two non-null Int fields and two nullable String fields.
 */
package com.garroro.datalayer.network.inner

data class NetLoginEvent(var admin: Int, var gid: Int, var membership: String?, var prod_type: String?)
