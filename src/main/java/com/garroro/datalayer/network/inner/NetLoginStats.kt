/*
 * Mutable data class of four non-null Int fields, compared and copied by value.
 */
package com.garroro.datalayer.network.inner

data class NetLoginStats(var none: Int, var web: Int, var app: Int, var web_and_app: Int)
