/*
 * Handles the negative button of a dialog by asking the server to reset the password for the email
 * typed in the form. The response then opens a second dialog. Status 1 gives a success dialog
 * whose OK button is wired to ResetPasswordResultCallback, and any other status gives an error
 * dialog with no listener.
 */
package com.garroro.android.ui.fragment.startup

import app.ui.AlertBuilder
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.activity.StartScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ResetPasswordOkListener : AlertBuilder.DialogCallbacks {

    private val fragment: SignInEmailFragment
    private val activity: StartScreenActivity

    constructor(fragment: SignInEmailFragment, activity: StartScreenActivity) {
        this.fragment = fragment
        this.activity = activity
    }

    override fun onNegative() {
        // GlobalScope is not tied to the fragment's lifecycle, so the request can finish after the
        // fragment is gone.
        GlobalScope.launch(Dispatchers.Main) {
            val result = MainApp.requireInstance().network.passwordResetAsync(
                fragment.binding.emailInput.text.toString())
            // Fragment.getString throws when the fragment is not attached, so a detached fragment
            // drops the result without showing anything.
            if (!fragment.isAdded) return@launch
            if (result.status == 1) {

                AlertBuilder(activity).apply {
                    title = fragment.getString(R.string.reset_password_success)
                    // OK is put on the negative button so that tapping it reaches
                    // ResetPasswordResultCallback.onNegative.
                    negativeText = fragment.getString(android.R.string.ok)
                    listener = ResetPasswordResultCallback(fragment)
                }.create().show()

            } else {

                AlertBuilder(activity).apply {
                    title = fragment.getString(R.string.reset_password_error)
                    // OK sits on the positive button and no listener is assigned here.
                    positiveText = fragment.getString(android.R.string.ok)
                }.create().show()

            }
        }
    }
}
