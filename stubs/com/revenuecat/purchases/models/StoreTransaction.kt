// Stand-in for RevenueCat's store transaction (com.revenuecat.purchases:purchases): what a
// completed purchase bought.
package com.revenuecat.purchases.models

class StoreTransaction(val productIds: List<String>)
