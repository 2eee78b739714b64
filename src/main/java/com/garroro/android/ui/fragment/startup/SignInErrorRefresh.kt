package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

internal fun AccountDashboardFragment.signInErrorRefresh() {
    val act = startScreenActivity()
    // When startScreenActivity() returns null, no network error appears.
    if (act != null) {
        StartScreenActivity.showNetworkError(act)
    }
}
