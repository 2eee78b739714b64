package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

internal fun AccountDashboardFragment.signInErrorRefresh() {
    val act = hostActivity()
    // When hostActivity() returns null, no network error appears.
    if (act != null) {
        StartScreenActivity.showNetworkError(act)
    }
}
