package com.garroro.datalayer.network

data class NetResult <T: NetQuery> (  var status  : Int
                          , var input   : Any?
                          , var result  : T?
                          , var errors  : Any?
                   ) {
/**
 * Checks status only, so result can still be null when this returns true.
 */
fun isSucceed() = status == 1

/**
 * The same check read as a property; its JVM getter is renamed so it does not clash with isSucceed().
 */
val isSucceed: Boolean
    @JvmName("isSucceedProperty") get() = isSucceed()
}
