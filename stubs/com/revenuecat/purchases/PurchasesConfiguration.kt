// Stand-in for RevenueCat's configuration (com.revenuecat.purchases:purchases): the context and
// the public API key the app passes to Purchases.configure.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {

    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}
