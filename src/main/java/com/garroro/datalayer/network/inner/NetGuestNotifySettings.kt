/*
 * Holds nullable notification settings: YorN switches for enabled, instant and digest email, plus
 * a delivery string.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.YorN

data class NetGuestNotifySettings(
    var enabled: YorN?,
    var deliver_via: String?,
    var email_instant: YorN?,
    var email_digest: YorN?
)
