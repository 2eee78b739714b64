/*
 * Mutable data class for one person entry, with two non-null Ints and six nullable Strings.
 */
package com.garroro.datalayer.network.inner

data class NetKeyPeoplePerson(var kp_id: Int, var name_first: String?, var name_last: String?, var rel: String?, var desc: String?, var url: String?, var w: Int, var url_t: String?)
