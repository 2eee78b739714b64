package app.tasks2

import android.graphics.Typeface
import androidx.room.o_2
import app.runner.TaskRunner
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.google.BillingWrapper

/**
 * Runnable that performs one of several small actions, chosen by [type].
 *
 * @param type Which action to perform
 * @param one First argument of the action
 * @param two Second argument of the action
 * */
class DispatchRunnable(val type: Int, val one: Any, val two: Any) : Runnable {

    /**
     * Any argument of the wrong type throws ClassCastException before the action runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any type other than 0, 1 or 2, negatives included, takes the billing branch.
        when (type) {
            0 -> (one as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(two as Typeface)
            1 -> {
                one as o_2
                two as String
                // This action always fails
                throw NullPointerException()
            }
            2 -> {
                val runnable = one as Runnable
                val callback = two as TaskRunner.Callback
                // Only Exception is caught; an Error from the runnable still leaves run.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    // Report the failure to the runner that owns the callback
                    (callback as TaskRunner.InnerCallback).runner.fail(e)
                }
            }
            else -> BillingWrapper.d(one as (PurchasesError) -> Unit, two as PurchasesError)
        }
    }

}
