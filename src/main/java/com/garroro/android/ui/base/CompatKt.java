/*
 * Small helpers that apply Android settings in one place: registering a billing broadcast receiver
 * with an explicit flags argument, setting a fixed notification-channel description, and choosing
 * a bitmap decode colour space.
 */
package com.garroro.android.ui.base;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.revenuecat.purchases.amazon.purchasing.ProxyAmazonBillingActivityBroadcastReceiver;

public final class CompatKt {
    public static void registerReceiverCompat(Activity activity, ProxyAmazonBillingActivityBroadcastReceiver proxyAmazonBillingActivityBroadcastReceiver, IntentFilter intentFilter) {
        // Uses the three-argument registerReceiver overload, passing receiver flags value 2.
        activity.registerReceiver(proxyAmazonBillingActivityBroadcastReceiver, intentFilter, 2);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Broadcast messages from event host, access requests from guests, RSVP notifications");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Affects only later decodes that use these options.
        options.inPreferredColorSpace = colorSpace;
    }
}
