package com.garroro.datalayer.network

data class NetAnyResult ( var status  : Int
                          , var input   : Any?
                          , var result  : Any?
                          , var errors  : Any?
                      ) {
/**
 * Only a status of exactly 1 counts as success. errors is not consulted.
 */
fun isSucceed() = status == 1

/**
 * The same check read as a property; its JVM getter is renamed so it does not clash with isSucceed().
 */
val isSucceed: Boolean
    @JvmName("isSucceedProperty") get() = isSucceed()
}
