/*
 * Sells account access through RevenueCat in two steps: obtainProducts looks up the
 * "account_access" offering and hands its monthly and annual packages to callbacks, and
 * makePurchase takes one such package. makePurchase logs the user in under an ID built from the
 * account and event, attaches attributes, then starts the purchase. Access counts as granted only
 * when the "account_access" entitlement is active afterwards.
 */
package com.garroro.android.repo

import android.util.Log
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchaseWith

class PaymentsRepository {
    companion object {
        /**
         * Errors fetching offerings are only logged, and if the offering is absent neither
         * callback runs.
         */
        fun obtainProducts(onMonthly: (pkg: Package)->Unit, onAnnual: ((pkg: Package)->Unit)?) {
            Purchases.sharedInstance.getOfferingsWith(
                onError = {
                    Log.i(this.toString(), "obtainProducts: ${it.code} ${it.message}")
                },
                onSuccess = {
                    it.getOffering("account_access")?.let {
                        // The monthly callback fires before the annual lookup, so a throw on the
                        // annual package still leaves monthly delivered, while a throw on monthly
                        // skips annual.
                        try {
                            val pkg = it.getPackage("\$rc_monthly")
                            onMonthly(pkg)
                            val annual = it.getPackage("\$rc_annual")
                            onAnnual?.invoke(annual)
                        } catch (ignored: Exception) {

                        }
                    }
                }
            )
        }

        fun makePurchase(activity: BaseActivity, p: Package, accountId: Int, eventId: Int, onSuccess: ()->Unit, onError: (error: String?)->Unit) {

            // Micros divided by 10000 give hundredths of the currency unit, for example 4990000
            // becomes 499, later logged as 4.99 and sent as the attribute value "499".
            val price = p.product.price.amountMicros / 10000
            val currency = p.product.price.currencyCode
            val userId = "sAC:a${accountId}:e${eventId}"
            Log.i("Info", "userId $userId")
            // Each failure path calls logPurchase with a final false, and only an active
            // entitlement passes true.
            Purchases.sharedInstance.logInWith(userId, onError = {
                MainApp.requireInstance().logPurchase(price.toDouble() / 100, currency, true, userId, false)
                onError(it.message)
            }, onSuccess = { _, created ->
                Purchases.sharedInstance.setAttributes(mapOf(
                    "site" to "AC",
                    "account_id" to accountId.toString(),
                    "event_id" to eventId.toString(),
                    "currency" to currency,
                    "value" to price.toString())
                )
                val purchaseParams = PurchaseParams.Builder(activity, p).build()
                Purchases.sharedInstance.purchaseWith(purchaseParams, onError = { error, _ ->
                    MainApp.requireInstance().logPurchase(price.toDouble() / 100, currency, true, userId, false)
                    onError(error.message)
                }, onSuccess = { _, customerInfo ->
                    val customerInfo = customerInfo.entitlements.get("account_access")
                    if (customerInfo?.isActive != true) {
                        // A purchase that completes without an active entitlement is still
                        // reported through onError.
                        MainApp.requireInstance().logPurchase(price.toDouble() / 100, currency, true, userId, false)
                        return@purchaseWith onError(activity.getString(R.string.payment_empty))
                    }
                    MainApp.requireInstance().logPurchase(price.toDouble() / 100, currency, true, userId, true)
                    onSuccess()
                })
            })
        }
    }
}
