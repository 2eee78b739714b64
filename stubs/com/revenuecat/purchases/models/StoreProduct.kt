// Stand-in for RevenueCat's store product and price (com.revenuecat.purchases:purchases).
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price)

/** amountMicros is the price in millionths: 4990000 is 4.99 in [currencyCode]. */
class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
