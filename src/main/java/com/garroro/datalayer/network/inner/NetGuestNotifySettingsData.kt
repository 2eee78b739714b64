/*
 * Ties nullable event and guest ids to one nullable NetGuestNotifySettings value.
 */
package com.garroro.datalayer.network.inner

data class NetGuestNotifySettingsData(
    var event_id: Int?,
    var guest_id: Int?,
    var settings: NetGuestNotifySettings?
)
