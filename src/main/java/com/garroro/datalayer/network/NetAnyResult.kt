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
}
