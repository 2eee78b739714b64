/*
 * Shows the start screen's network error, or nothing when no activity is returned.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

internal fun AccountDashboardFragment.signInNowRefresh() {
    val act = startScreenActivity()
    if (act != null) {
        StartScreenActivity.showNetworkError(act)
    }
}
