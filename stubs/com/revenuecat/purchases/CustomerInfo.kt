// Stand-in for RevenueCat's customer info (com.revenuecat.purchases:purchases): the entitlements of
// the logged-in user, as the Purchases stand-in reports them.
package com.revenuecat.purchases

import android.net.Uri

class CustomerInfo(val entitlements: EntitlementInfos) {
    /** Where the user manages a subscription; there is no store here, so there is none. */
    val managementURL: Uri? = null
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
