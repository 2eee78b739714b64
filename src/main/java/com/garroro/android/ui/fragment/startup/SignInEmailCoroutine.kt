/*
 * Checks an email against the server for the fragment's event and acts on the flags returned. It
 * signs a guest straight in, shows the password field and footer for a registered admin, or shows
 * the name fields in every other case. An invalid response or a thrown exception ends in a message
 * on the fragment, and isSubmitting is reset on every exit.
 */
package com.garroro.android.ui.fragment.startup

import android.content.Context
import android.view.View
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.datalayer.network.NetResult
import com.garroro.datalayer.network.query.CheckEmail

class SignInEmailCoroutine : Any {

    private val fragment: SignInEmailFragment
    private val email: String
    private val appContext: Context

    constructor(fragment: SignInEmailFragment, email: String, appContext: Context) {
        this.fragment = fragment
        this.email = email
        this.appContext = appContext
    }

    /**
     * This touches views directly, so it must be called from the main thread.
     */
    suspend fun submit() {
        var netResult: NetResult<CheckEmail>? = null
        try {
            val network = MainApp.requireInstance().network
            val eventId = fragment.eventId
            netResult = network.checkEmailAsync(eventId, email)
            // Success needs status 1 and a null errors value, so status 1 together with errors is
            // still reported as an invalid email.
            if (netResult.status == 1 && netResult.errors == null) {
                val checkEmail = netResult.result
                // A missing result or flag counts as false, so a null result ends up in the
                // name-fields branch.
                val isUser = checkEmail?.is_user ?: false
                val validUser = checkEmail?.valid_user ?: false
                val isGuest = checkEmail?.is_guest ?: false
                val isAdmin = checkEmail?.is_admin ?: false
                // For example, valid_user and is_guest both true with is_user false signs the
                // guest in, while is_guest false shows the name fields.
                if (validUser && isGuest) {
                    if (isUser && isAdmin) {
                        // registered admin: ask for the password
                        TransitionManager.beginDelayedTransition(fragment.binding.form, null)
                        // The password goes into repeatInput, whose hint comes from
                        // PasswordHintWatcher.
                        fragment.binding.repeatInput.visibility = View.VISIBLE
                        fragment.binding.togglePassword.visibility = View.VISIBLE
                        fragment.binding.footer.visibility = View.VISIBLE
                    } else {
                        // this is simple case: user is guest - just sign him in
                        fragment.signInGuest(email)
                    }
                } else {
                    // show name fields
                    TransitionManager.beginDelayedTransition(fragment.binding.form, null)
                    // EmailFieldWatcher hides these views again as soon as the email is edited.
                    fragment.binding.confirmInput.visibility = View.VISIBLE
                    fragment.binding.passwordUnderline.visibility = View.VISIBLE
                    fragment.binding.passwordInput.visibility = View.VISIBLE
                    fragment.binding.passwordDivider.visibility = View.VISIBLE
                    fragment.binding.footerDivider.visibility = View.VISIBLE
                }
            } else {
                val errorString = appContext.getString(R.string.email_is_not_valid)
                fragment.showMessage(errorString, false)
            }

        } catch (e: Exception) {
            // The catch also covers failures from the view updates or from signInGuest, not only
            // network errors.
            fragment.showMessage(appContext.getString(R.string.network_error), false)
        } finally {
            // Without this reset in finally, an exception would leave the fragment marked as still
            // submitting.
            fragment.isSubmitting = false
        }
    }
}
