/*
 * Mutable data class whose four fields are all nullable, so any may be null.
 */
package com.garroro.datalayer.network.inner

data class NetNotifySettings(var enabled: Int?, var deliver_via: String?, var email_instant: Int?, var email_digest: Int?)
