package prompt

import android.app.Activity
import hotchemi.android.rate.AppRate

/**
 * The prompt shown once per app session after some time on the main screens: the rating dialog
 * whose counters BaseActivity sets up with AppRate.monitor(). AppRate shows it only when its
 * install-days, launch-times and remind-interval conditions are met.
 */
object SessionPrompt {
    fun show(activity: Activity?) {
        if (activity != null) {
            AppRate.showRateDialogIfMeetsConditions(activity)
        }
    }
}
