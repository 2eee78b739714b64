// Stand-in for Pusher Beams (com.pusher:push-notifications-android), which the registry here does
// not serve and which needs a Beams instance and Firebase Cloud Messaging. It accepts the calls
// and keeps what the app sent (the instance id, the device interests, the listener of the visible
// activity) where a test can read it. It delivers nothing by itself: a push reaches the app only
// when a test passes a RemoteMessage to [messageListener].
package com.pusher.pushnotifications

import android.app.Activity
import android.content.Context

object PushNotifications {

    /** The Beams instance id of the last start, or null before any start. */
    @JvmStatic
    var instanceId: String? = null
        private set

    /** The interests the device is subscribed to. */
    @JvmStatic
    val deviceInterests: Set<String>
        get() = synchronized(interests) { interests.toSet() }

    private val interests = LinkedHashSet<String>()

    /** The listener the visible activity registered last, or null. */
    @JvmStatic
    var messageListener: PushNotificationReceivedListener? = null
        private set

    @JvmStatic
    fun start(context: Context, instanceId: String) {
        this.instanceId = instanceId
    }

    /** Replaces the subscribed interests with [interests]. */
    @JvmStatic
    fun setDeviceInterests(interests: Set<String>) {
        synchronized(this.interests) {
            this.interests.clear()
            this.interests.addAll(interests)
        }
    }

    @JvmStatic
    fun clearDeviceInterests() {
        synchronized(interests) { interests.clear() }
    }

    /** A later registration replaces the earlier one. */
    @JvmStatic
    fun setOnMessageReceivedListenerForVisibleActivity(activity: Activity, listener: PushNotificationReceivedListener) {
        messageListener = listener
    }
}
