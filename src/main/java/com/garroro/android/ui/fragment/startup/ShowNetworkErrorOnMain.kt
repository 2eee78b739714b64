/*
 * Shows the start screen network error, or does nothing when the fragment returns no start screen
 * activity.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity

suspend fun showNetworkErrorOnMain(fragment: SignInAccountFragment) {
    fragment.startScreenActivity()?.also {
        StartScreenActivity.showNetworkError(it)
    }
}
