/*
 * Sends a password reset request for an email and reports the result in an alert built on the
 * given activity, using the fragment to look up strings. If the request throws, it shows the
 * shared network error instead and rebuilds the app's network client.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.network.NetworkApi
import com.garroro.android.ui.activity.StartScreenActivity
import app.ui.AlertBuilder

suspend fun resetPasswordRequest(email: String, activity: StartScreenActivity, fragment: SignInAccountFragment) {
    try {
        val passwordReset = MainApp.requireInstance().network.passwordResetAsync(email)

        // A status of 1 counts as success, and any other status shows the error dialog.
        if (passwordReset.status == 1) {
            AlertBuilder(activity).apply {
                title = fragment.getString(R.string.reset_password_success)
                negativeText = fragment.getString(android.R.string.ok)
            }.create().show()
        } else {
            AlertBuilder(activity).apply {
                title = fragment.getString(R.string.reset_password_error)
                positiveText = fragment.getString(android.R.string.ok)
            }.create().show()
        }
    } catch (exception: Exception) {
        fragment.startScreenActivity()?.also {
            StartScreenActivity.showNetworkError(it)
        }

        // The network API is created again for later requests. If creating it fails, the failure
        // is swallowed and the previous client stays in place.
        try {
            MainApp.requireInstance().network = NetworkApi.createApi()
        } catch (newException: Exception) { /* Intentionally Empty */
        }
    }
}
