package com.garroro.android.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DestinationChangedListener : NavController.OnDestinationChangedListener {
    /**
     * Stores the id of the newly reached destination as the last fragment and logs it.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The destination id is stored as its decimal string, so the last write wins.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "KEY_LAST_FRAGMENT",
            destination.id.toString()
        )
        Log.d(
            "NavigationActivityStart",
            "Navigated to " + destination.id
        )
    }
}
