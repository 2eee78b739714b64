/*
 * Signs a guest in to an event by email and name, registering them first when the event doesn't
 * allow guests directly. After a successful login with an access token, it downloads the event and
 * its theme and stores them through signInNamesEvent on the IO dispatcher. It then records the
 * event slug and saves a session. Any other login result sends the user to the request-access
 * screen with the entered email and names. Any exception shows a network error, and isSubmitting
 * is cleared on every exit.
 */
package com.garroro.android.ui.fragment.startup

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garroro.android.control.session.SessionPrefs

internal suspend fun SignInEmailFragment.signInNames(
    firstName: String,
    lastName: String,
    appContext: Context
) {
    try {
        // If guest is not allowed we need to make a guest register first
        if (!isGuestAllowed) {
            // The registration reuses the event slug as the code and sends an empty message; only
            // a status of 1 lets the flow go on to the login.
            val response = MainApp.requireInstance().network.guestRegisterAsync(
                eventId = eventId,
                email = binding.emailInput.text.toString(),
                code = eventSlug,
                firstName = firstName,
                lastName = lastName,
                message = ""
            )

            // Valid response check
            if (response.status != 1) {
                showMessage(
                    appContext.getString(R.string.request_access_error),
                    false
                )
                isSubmitting = false
                return
            }
        }

        val loginResponse = MainApp.requireInstance().network.guestLoginAsync(
            eventId = eventId,
            email = binding.emailInput.text.toString(),
            code = eventSlug,
            firstName = firstName,
            lastName = lastName
        )
        // Any status other than 1 is treated like a missing login, so a status of 0, for example,
        // leads to the request-access screen rather than an error message.
        val login = if (loginResponse.status == 1) loginResponse.result else null

        // A logged-in guest with an access token gets the event data; anyone else is sent to request access.
        if (login != null && login.logged_in) {
            val authv = login.authv
            // With a null or empty token nothing is stored and no navigation happens, so the call
            // just ends with isSubmitting cleared.
            if (!authv.isNullOrEmpty()) {
                // Download the event and the relative theme, if any
                val event = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)
                val eventResult = event.result
                val eventEventNet = eventResult?.event
                val themeId = eventResult?.event?.theme_id
                val theme = eventResult?.event?.theme_font_package

                val themeInfoResponse =
                    MainApp.requireInstance().network.themeInfoAsync(themeId!!, theme)
                val themeResult = themeInfoResponse.result

                // Store the event and its theme in the local database
                if (eventEventNet != null && themeResult != null) {
                    withContext(Dispatchers.IO) { signInNamesEvent(eventEventNet, themeResult) }
                }

                MainApp.requireInstance().logLogin("Guest email and name", true)

                // Create the shared instance on first use, then remember the event slug
                if (SessionPrefs.instance == null) {
                    SessionPrefs.instance = SessionPrefs()
                }
                SessionPrefs.saveEventSlug(eventSlug)

                // The session is saved with uid 0 and the access token passed as the email before
                // the user is loaded.
                UsersRepository.saveSession(
                    uid = 0,
                    email = authv
                )
                UsersRepository.loadUser(null, false)
            }
        } else {
            findNavController().navigate(
                R.id.action_signInEmailFragment_to_signInRequestAccessFragment,
                bundleOf(
                    "email" to binding.emailInput.text.toString(),
                    "firstName" to firstName,
                    "lastName" to lastName
                )
            )
        }
    } catch (e: Exception) {
        showMessage(
            appContext.getString(R.string.network_error),
            false
        )
    } finally {
        isSubmitting = false
    }
}
