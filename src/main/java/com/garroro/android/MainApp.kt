/*
 * Sets up the app in onCreate. It publishes the instance, starts analytics and builds the Room
 * database with its migration chain. It then sets the preferences, creates the network API and
 * configures purchases. The logging methods send analytics events, and the buy and restore methods
 * work through the configured purchases instance. Because firebaseAnalytics, database and instance
 * are lateinit, these members work only after onCreate has run.
 */
package com.garroro.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.room.Room
import app.database.migrations.DatabaseMigrations
import com.garroro.android.AppConstants.ONE
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.network.NetworkApi
import com.garroro.android.repo.EventTypesRepository
import com.garroro.android.repo.PaymentsRepository
import com.garroro.android.repo.RSVPsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.AppyDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainApp : Application() {

    /**
     * Created on first read and then reused; it logs on every access.
     */
    private var photoControllerInstance: PhotoController? = null
    val photoController: PhotoController
        get() {
            Log.d("MainApp", "getPhotoControllerNew")
            if (photoControllerInstance == null) {
                photoControllerInstance = PhotoController(this)
            }
            return photoControllerInstance!!
        }

    var tag: String = ""
    var initialized: Boolean = false
    var count = 0

    companion object {

        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApp

        fun requireInstance() = instance

        fun clearDatabase() {
            // This returns at once. Sub-events are cleared before RSVPs inside the coroutine, and
            // callers cannot wait for either.
            GlobalScope.launch {
                SubEventsRepository.clear()
                RSVPsRepository.clear()
            }
        }
    }

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logSelectContent(type: Int, id: String?, name: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
            // type is a string resource id, resolved here into the content-type text.
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getString(type))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
    }

    fun logLogin(method: String?, success: Boolean) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
            bundle.putString(FirebaseAnalytics.Param.METHOD, method)
            bundle.putLong("success", if (success) 1L else 0L)
        }
    }

    fun logPurchase(value: Double, currency: String, isSubscription: Boolean, id: String, success: Boolean) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, value)
            // Locale.US keeps the result the same on every device, so "usd" becomes "USD".
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency.uppercase(Locale.US))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, if (isSubscription) "Subscription payment" else "One-time payment")
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
            bundle.putLong("success", if (success) 1L else 0L)
        }
    }

    fun logShare(type: String?, id: String) {
         firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is set first so that anything later in onCreate, or any later caller, can use
        // requireInstance.
        instance = this

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Room links these steps by their start and end versions. A stored version 8 therefore
        // runs 8_10 and then 10_11. No step starts at 9 or 39.
        val builder = Room.databaseBuilder(this, AppyDatabase::class.java, "appydb")
            .addMigrations(DatabaseMigrations.MIGRATION_5_6)
            .addMigrations(DatabaseMigrations.MIGRATION_6_7)
            .addMigrations(DatabaseMigrations.MIGRATION_7_8)
            .addMigrations(DatabaseMigrations.MIGRATION_8_10)
            .addMigrations(DatabaseMigrations.MIGRATION_10_11)
            .addMigrations(DatabaseMigrations.MIGRATION_11_12)
            .addMigrations(DatabaseMigrations.MIGRATION_12_13)
            .addMigrations(DatabaseMigrations.MIGRATION_13_14)
            .addMigrations(DatabaseMigrations.MIGRATION_14_15)
            .addMigrations(DatabaseMigrations.MIGRATION_15_16)
            .addMigrations(DatabaseMigrations.MIGRATION_16_17)
            .addMigrations(DatabaseMigrations.MIGRATION_17_18)
            .addMigrations(DatabaseMigrations.MIGRATION_18_19)
            .addMigrations(DatabaseMigrations.MIGRATION_19_20)
            .addMigrations(DatabaseMigrations.MIGRATION_20_21)
            .addMigrations(DatabaseMigrations.MIGRATION_21_22)
            .addMigrations(DatabaseMigrations.MIGRATION_22_23)
            .addMigrations(DatabaseMigrations.MIGRATION_23_24)
            .addMigrations(DatabaseMigrations.MIGRATION_24_25)
            .addMigrations(DatabaseMigrations.MIGRATION_25_26)
            .addMigrations(DatabaseMigrations.MIGRATION_26_27)
            .addMigrations(DatabaseMigrations.MIGRATION_27_28)
            .addMigrations(DatabaseMigrations.MIGRATION_28_29)
            .addMigrations(DatabaseMigrations.MIGRATION_29_30)
            .addMigrations(DatabaseMigrations.MIGRATION_30_31)
            .addMigrations(DatabaseMigrations.MIGRATION_31_32)
            .addMigrations(DatabaseMigrations.MIGRATION_32_33)
            .addMigrations(DatabaseMigrations.MIGRATION_33_34)
            .addMigrations(DatabaseMigrations.MIGRATION_34_35)
            .addMigrations(DatabaseMigrations.MIGRATION_35_36)
            .addMigrations(DatabaseMigrations.MIGRATION_36_37)
            .addMigrations(DatabaseMigrations.MIGRATION_37_38)
            .addMigrations(DatabaseMigrations.MIGRATION_38_40)
            .addMigrations(DatabaseMigrations.MIGRATION_40_41)
            .addMigrations(DatabaseMigrations.MIGRATION_41_42)
            .addMigrations(DatabaseMigrations.MIGRATION_42_43)
            .addMigrations(DatabaseMigrations.MIGRATION_43_44)
            .addMigrations(DatabaseMigrations.MIGRATION_44_45)
            .addMigrations(DatabaseMigrations.MIGRATION_45_46)
            .addMigrations(DatabaseMigrations.MIGRATION_46_47)
            .addMigrations(DatabaseMigrations.MIGRATION_47_48)
            .addMigrations(DatabaseMigrations.MIGRATION_48_49)
            .addMigrations(DatabaseMigrations.MIGRATION_49_50)
            .addMigrations(DatabaseMigrations.MIGRATION_50_51)
            .addMigrations(DatabaseMigrations.MIGRATION_51_52)
            .addMigrations(DatabaseMigrations.MIGRATION_52_53)
            .addMigrations(DatabaseMigrations.MIGRATION_53_54)
            .addMigrations(DatabaseMigrations.MIGRATION_54_55)
            .addMigrations(DatabaseMigrations.MIGRATION_55_56)
            .addMigrations(DatabaseMigrations.MIGRATION_56_57)
            .addMigrations(DatabaseMigrations.MIGRATION_57_58)
            .addMigrations(DatabaseMigrations.MIGRATION_58_59)
            .addMigrations(DatabaseMigrations.MIGRATION_59_60)
            .addMigrations(DatabaseMigrations.MIGRATION_60_61)
            .addMigrations(DatabaseMigrations.MIGRATION_61_62)
            .addMigrations(DatabaseMigrations.MIGRATION_62_63)
            .addMigrations(DatabaseMigrations.MIGRATION_63_64)
        // Without this, Room throws IllegalStateException when the database is queried on the main
        // thread.
        builder.allowMainThreadQueries()
        database = builder
            .build() as AppyDatabase

        // Event types are loaded from the network only when ONE is 2.
        if (ONE != null && ONE!! == 2) {
            EventTypesRepository.loadFromNet(this)
        }

        // SessionPrefs reads and writes the app's named preferences file
        SessionPrefs.preferences = getSharedPreferences("GarroroPrefs",
            Context.MODE_PRIVATE)

        // A failure here is only logged. network then stays uninitialized, and any later read
        // throws UninitializedPropertyAccessException.
        try {
            network = NetworkApi.createApi()
        } catch (ex: Exception) {
            Log.i("MainApp", "onCreate: network establish error")
        }

        try {
            // ONE picks the key: the variant key when it is 1, and the first key otherwise.
            var revenueCatPublicKey = "REVENUECAT_API_KEY"
            if (ONE != null && ONE!! == 1) {
                revenueCatPublicKey = "REVENUECAT_API_KEY_VARIANT"
            }
            val configuration = PurchasesConfiguration.Builder(
                this,
                revenueCatPublicKey
            ).build()

            // Any exception from setting up purchases is dropped without a log.
            Purchases.configure(configuration)
        } catch (ex: Exception) {
        }
    }

    /**
     * database is always set in onCreate. network is set only when createApi succeeds.
     */
    lateinit var database: AppyDatabase
    lateinit var network: NetworkApi

    /**
     * Buys the lifetime package of the "account_access" offering for the activity's event. The
     * purchase counts only if RevenueCat then reports the entitlement active (see
     * PaymentsRepository.makePurchase); a missing package or any error buys nothing.
     */
    fun buyLifetime(activity: BaseActivity) {
        // The result comes back through the callbacks, so this returns before any purchase starts.
        Purchases.sharedInstance.getOfferingsWith(
            onError = {
                Log.i("MainApp", "buyLifetime: ${it.code} ${it.message}")
            },
            onSuccess = { offerings ->
                val pkg = try {
                    // A missing offering gives null through ?., and a missing package is caught as
                    // NoSuchElementException, so both paths skip the purchase.
                    offerings.getOffering("account_access")?.getPackage("\$rc_lifetime")
                } catch (e: NoSuchElementException) {
                    null
                }
                if (pkg != null) buyPackage(activity, pkg)
            }
        )
    }

    /**
     * Buys the monthly subscription package, found the same way as on the payment screen.
     */
    fun buySubscription(activity: BaseActivity) {
        // A purchase starts only if obtainProducts calls this callback with a package.
        PaymentsRepository.obtainProducts({ buyPackage(activity, it) }, null)
    }

    /**
     * Like the payment screen, does nothing while the event has no account id (0).
     */
    private fun buyPackage(activity: BaseActivity, pkg: Package) {
        // takeIf turns an id of 0 into null, which ends the call. An id of 42 goes on to the
        // purchase.
        val accountId = activity.mainEvent.accountId.takeIf { it != 0 } ?: return
        // Nothing happens on success. An error text is shown to the user as a long toast.
        PaymentsRepository.makePurchase(activity, pkg, accountId, activity.mainEvent.id, {}, { error ->
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
        })
    }

    /**
     * Restores the store purchases into RevenueCat; errors are only logged.
     */
    fun restorePurchases() {
        // The restored result is not used here.
        Purchases.sharedInstance.restorePurchasesWith(onError = {
            Log.i("MainApp", "restorePurchases: ${it.code} ${it.message}")
        }, onSuccess = {})
    }

    /**
     * Opens the store page where the user manages the subscription, when RevenueCat knows one.
     */
    fun openSubscriptionManagementPage() {
        Purchases.sharedInstance.getCustomerInfoWith(onError = {
            Log.i("MainApp", "openSubscriptionManagementPage: ${it.code} ${it.message}")
        }, onSuccess = { customerInfo ->
            customerInfo.managementURL?.let {
                // This is started from the Application context and not from an activity, so it
                // needs NEW_TASK. Without it, startActivity throws AndroidRuntimeException.
                startActivity(Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    /**
     * Opens the support site (the help centre the read-only message links into) in a browser.
     */
    fun contactUs() {
        // NEW_TASK is needed for the same reason as in openSubscriptionManagementPage.
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://support.example/hc/en-us"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
