/*
 * Shows the start screen's network error when the hosting activity is available.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

internal fun AccountDashboardFragment.signInNoEventRefresh() {
    val act = startScreenActivity()
    if (act != null) {
        StartScreenActivity.showNetworkError(act)
    }
}
