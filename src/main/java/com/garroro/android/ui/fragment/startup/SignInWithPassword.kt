/*
 * Signs in from the email screen using the email field and a password. On success it builds the
 * account and its events from the reply, fetches the current event and its theme, saves them,
 * stores the session and loads the user. A rejected login or any exception logs a failure and
 * shows a message, and isSubmitting is cleared in every case.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.network.query.EventInfo
import com.garroro.datalayer.network.query.ThemeInfo
import com.garroro.datalayer.network.query.UserLogin
import app.model.Account
import app.model.EventInAccount
import com.garroro.android.control.session.SessionPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignInEmailFragment.signInWithPassword(password: String) {
    try {
        val api = MainApp.instance.network
        val loginResponse =
            api.userLoginAsync(binding.emailInput.text.toString(), password)

        // The login counts as a success only if status is 1 and logged_in is true; anything else
        // is reported as a bad password.
        if (loginResponse.status == 1 && loginResponse.result?.logged_in == true) {
            val logged = loginResponse.result as UserLogin?
            val apiKey = (loginResponse.result as UserLogin?)?.authv

            // With a null or empty authv nothing is saved and no message is shown; only the
            // finally block runs.
            if (apiKey !== null && !apiKey.isEmpty() && logged !== null)
                run {
                    val account = Account(
                        logged.account_id ?: 0,
                        apiKey,
                        logged.uid ?: 0,
                        logged.email ?: ""
                    )

                    val eventsList =
                        ArrayList<EventInAccount>()

                    // events is keyed by event id as a string. Name, date and image start empty
                    // and are filled from events_list in the next loop.
                    loginResponse.result?.events?.forEach { (k, v) ->
                        eventsList.add(
                            EventInAccount(
                                k.toInt(),
                                "",
                                null,
                                null,
                                v.admin == 1,
                                v.gid,
                                v.membership ?: ""
                            )
                        )
                    }

                    loginResponse.result?.events_list?.forEach { (k, v) ->
                        val item = eventsList.first { e -> e.id == k.toInt() }
                        item.name = v.name ?: ""
                        item.date = v.date_start
                        item.url = v.url_img
                    }

                    // The gid comes from the user's membership in the current event. It is 0 when
                    // no event is current or the user is not a member of it.
                    val eventGid = loginResponse.result?.events?.get(
                        (currentEvent?.id ?: 0).toString()
                    )?.gid
                        ?: 0

                    val eventId = currentEvent?.id ?: 0
                    val eventWork = api.eventInfoAsync(eventId, 1)

                    val event = (eventWork.result as EventInfo?)?.event
                    val themeId = (eventWork.result as EventInfo?)?.event?.theme_id
                    val package_name = (eventWork.result as EventInfo?)?.event?.theme_font_package

                    // A null theme id throws here, and the catch reports it as a network error.
                    val theme =
                        api.themeInfoAsync(
                            themeId!!,
                            package_name
                        ).result as ThemeInfo?

                    if (event !== null && theme !== null)
                        // The writes run on the IO dispatcher. If the event or theme is missing
                        // they are skipped, but the session steps below still run.
                        withContext(Dispatchers.IO) {
                            saveEventData(event, theme, account, eventsList)
                        }

                    MainApp.instance.logLogin("Admin email and pass", true)

                    SessionPrefs.getInstance().setEventTag(currentEvent?.tag ?: "")

                    UsersRepository.saveSession(eventGid, apiKey)

                    UsersRepository.loadUser(binding.emailInput.text.toString(), true)
                }
        } else {
            MainApp.instance.logLogin("Admin email and pass", false)
            showMessage(getString(R.string.password_is_not_valid), true)
        }
    } catch (e: Exception) {
        MainApp.instance.logLogin("Admin email and pass", false)
        showMessage(getString(R.string.network_error), true)
    } finally {
        isSubmitting = false
    }
}
