// Stand-in for RevenueCat's purchase parameters (com.revenuecat.purchases:purchases): the activity
// that starts the purchase and the package to buy.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {

    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}
