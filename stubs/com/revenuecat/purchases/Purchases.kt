// Stand-in for RevenueCat (com.revenuecat.purchases:purchases), a billing service that cannot be
// had here. It answers unpaid: it has no store, so it offers no products, a purchase does not
// complete, and no entitlement is active. Only a test's own calls change that: [setOfferingsForTest]
// offers the products a test builds, and [setPaidForTest] makes an entitlement active, after which
// a purchase completes with it. The paywall stays in force for the app itself.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    private val activeEntitlements = LinkedHashSet<String>()
    private val knownUserIds = HashSet<String>()
    private val attributes = LinkedHashMap<String, String?>()

    /** The id of the last logIn, or null before any. */
    var appUserID: String? = null
        private set

    /** The subscriber attributes set so far, for a test to read. */
    val subscriberAttributes: Map<String, String?>
        get() = synchronized(attributes) { LinkedHashMap(attributes) }

    /** For tests only: the app never calls this. Marks the entitlement [identifier] active. */
    fun setPaidForTest(identifier: String) {
        synchronized(activeEntitlements) { activeEntitlements.add(identifier) }
    }

    private var offerings: Offerings? = null

    /** For tests only: the app never calls this. The store offers [offerings]; buying one stays unpaid until [setPaidForTest]. */
    fun setOfferingsForTest(offerings: Offerings) {
        this.offerings = offerings
    }

    fun setAttributes(attributes: Map<String, String?>) {
        synchronized(this.attributes) { this.attributes.putAll(attributes) }
    }

    internal fun customerInfo(): CustomerInfo = synchronized(activeEntitlements) {
        CustomerInfo(EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it, isActive = true) }))
    }

    /** There is no store to fetch offerings from, so this fails unless a test has set some. */
    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        offerings?.let(onSuccess) ?: onError(PurchasesError(PurchasesErrorCode.StoreProblemError, NO_STORE))
    }

    /** The entitlements as they stand: none active unless a test has set one. */
    internal fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    /** There is no store to restore from, so this restores nothing and reports the same info. */
    internal fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(customerInfo())
    }

    /** created is true the first time an id logs in. */
    internal fun logIn(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) {
        this.appUserID = appUserID
        val created = synchronized(knownUserIds) { knownUserIds.add(appUserID) }
        onSuccess(customerInfo(), created)
    }

    /**
     * Without an active entitlement the purchase does not complete (userCancelled false). Once a
     * test has set one, it completes with the customer info holding it.
     */
    internal fun purchase(
        params: PurchaseParams,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
    ) {
        val info = customerInfo()
        if (info.entitlements.active.isEmpty()) {
            onError(PurchasesError(PurchasesErrorCode.StoreProblemError, NO_STORE), false)
        } else {
            onSuccess(StoreTransaction(listOf(params.packageToPurchase.product.id)), info)
        }
    }

    companion object {
        private const val NO_STORE = "No store is available to this build"

        private var instance: Purchases? = null

        /** Throws IllegalStateException until [configure] has run. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases.configure has not been called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
