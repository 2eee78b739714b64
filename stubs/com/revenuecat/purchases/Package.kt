// Stand-in for RevenueCat's package (com.revenuecat.purchases:purchases): one product of an
// offering, e.g. "$rc_monthly".
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val identifier: String, val product: StoreProduct)
