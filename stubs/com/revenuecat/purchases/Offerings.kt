// Stand-in for RevenueCat's offerings (com.revenuecat.purchases:purchases). The Purchases stand-in
// has no store and so delivers only those a test builds and sets (Purchases.setOfferingsForTest).
package com.revenuecat.purchases

class Offerings(val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>) {
    /** Throws NoSuchElementException when the offering has no package [identifier]. */
    fun getPackage(identifier: String): Package =
        availablePackages.firstOrNull { it.identifier == identifier }
            ?: throw NoSuchElementException("No package $identifier in offering ${this.identifier}")
}
