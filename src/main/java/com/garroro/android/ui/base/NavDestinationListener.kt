/*
 * Runs on every navigation change: it records the destination label in Crashlytics, removes any
 * background blur, logs the move, hides the keyboard and turns on immersive mode.
 */
package com.garroro.android.ui.base

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.garroro.android.enableImmersiveMode
import com.garroro.android.hideKeyboard

class NavDestinationListener(
    private val activity: BaseActivity
) : NavController.OnDestinationChangedListener {

    companion object {
        private const val TAG = "NavigationActivityBase"
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        FirebaseCrashlytics.getInstance().setCustomKey("KEY_LAST_FRAGMENT", destination.label.toString())

        // Blur is turned off only when isBlurred is set.
        if (activity.isBlurred) {
            activity.setBlurredBackground(false)
        }
        Log.d(TAG, "Navigated to ${destination.label}")
        activity.hideKeyboard()
        activity.enableImmersiveMode()
    }

}
