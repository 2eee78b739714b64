package com.garroro.datalayer.network.inner

/*
Misc inner entities (e.g. sub objects)
* */
data class NetRSVPCount (
    var y: Int,
    var n: Int,
    var m: Int,
    var x: Int
)
