package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

internal fun AccountDashboardFragment.signInNowErrorRefresh() {
    val act = startScreenActivity()
    // The error is skipped when startScreenActivity() gives null.
    if (act != null) {
        StartScreenActivity.showNetworkError(act)
    }
}
