// Stand-in for the listener of Pusher Beams (com.pusher:push-notifications-android), which the
// registry here does not serve: what an activity registers to get pushes while it is visible.
package com.pusher.pushnotifications

import com.google.firebase.messaging.RemoteMessage

interface PushNotificationReceivedListener {
    fun onMessageReceived(remoteMessage: RemoteMessage)
}
