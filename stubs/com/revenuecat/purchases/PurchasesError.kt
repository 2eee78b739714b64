// Stand-in for RevenueCat's error (com.revenuecat.purchases:purchases), as the Purchases stand-in
// reports it.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val message: String) {
    override fun toString() = "PurchasesError(code=$code, message=$message)"
}

enum class PurchasesErrorCode {
    StoreProblemError
}
