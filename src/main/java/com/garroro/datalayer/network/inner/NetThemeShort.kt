/*
 * Mutable data holder for one short theme record; related can nest records of this same type, so
 * one record may carry a tree of others.
 */
package com.garroro.datalayer.network.inner

data class NetThemeShort(
 var id :Int,
 var pid :Int?,
 var n :String,
 var s :String,
 var did :Int,
 var sid :List<Int>?,
 var ai :String,
 var wm :String,
 var ws :String,
 var bg :String?,
 var al :Int,
 var f :String,
 var d1 :Int,
 var d2 :String,
 var v :Any,
 var y :List<Int>,
 var p :Int,
 var r :Int?,
 var w :Int,
 var g :Int,
 var related :List<NetThemeShort>?
)
