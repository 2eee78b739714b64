package com.garroro.datalayer.network

data class NetEmptyResult ( var status  : Int
                          , var input   : Any?
                          , var result  : Any?
                          , var errors  : List<String>?
                      ) {
/**
 * Success depends on status being 1 alone, even if errors holds entries.
 */
fun isSucceed() = status == 1

/**
 * The same check read as a property; its JVM getter is renamed so it does not clash with isSucceed().
 */
val isSucceed: Boolean
    @JvmName("isSucceedProperty") get() = isSucceed()
}
