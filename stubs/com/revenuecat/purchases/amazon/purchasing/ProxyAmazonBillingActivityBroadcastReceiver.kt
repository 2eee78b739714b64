// Stand-in for RevenueCat's Amazon Appstore receiver (com.revenuecat.purchases:purchases), which
// relays purchase results from the Amazon store's activity. There is no Amazon store here, so
// nothing is relayed.
package com.revenuecat.purchases.amazon.purchasing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProxyAmazonBillingActivityBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
