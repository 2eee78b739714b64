/*
 * Holds a guest notification settings response as an untyped error plus optional settings data.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetGuestNotifySettingsData

data class GuestNotifyGet(var error:Any?,
                          var data:NetGuestNotifySettingsData?) : NetQuery
