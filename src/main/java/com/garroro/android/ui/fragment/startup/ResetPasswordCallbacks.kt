/*
 * Dialog callbacks that start a password reset for the stored email when the dialog's negative
 * action is chosen, running resetPasswordRequest in a coroutine on the main dispatcher.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.ui.activity.StartScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.AlertBuilder

internal class ResetPasswordCallbacks(
        private val email: String,
        private val activity: StartScreenActivity,
        private val fragment: SignInAccountFragment) : AlertBuilder.DialogCallbacks() {

    override fun onNegative() {
        GlobalScope.launch(Dispatchers.Main) {
            resetPasswordRequest(email = email, activity = activity, fragment = fragment)
        }
    }
}
