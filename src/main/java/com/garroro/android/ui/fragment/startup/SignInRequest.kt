/*
 * Signs in with email and password and builds an Account from the login result. It fills in
 * profile fields when the profile request succeeds, and turns the login's events into
 * EventInAccount entries that it stores with the account. When there is exactly one event, that
 * event is loaded in a separate IO coroutine while the account is saved. Errors show the network
 * error dialog, and the finally block always clears the fragment's signingIn flag.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.R
import com.garroro.datalayer.network.query.UserLogin
import com.garroro.datalayer.network.query.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Account
import app.model.EventInAccount

suspend fun signInRequest(email: String, password: String, fragment: SignInAccountFragment) {
    try {
        val userLogin = MainApp.requireInstance().network.userLoginAsync(email = email, password = password)

        // Login fails unless the status is 1 and the result reports logged_in as true. A null
        // result counts as a failure.
        if (userLogin.status != 1 || (userLogin.result as UserLogin?)?.logged_in != true) {
            fragment.startScreenActivity()?.also {
                it.showMessageDialog(fragment.getString(R.string.email_or_password_is_incorrect))
            }

            return
        }

        val loginResult = userLogin.result as UserLogin?
        val authv = (userLogin.result as UserLogin?)?.authv

        // A logged-in answer without an auth token ends the sign-in without a message
        if (authv.isNullOrEmpty() || loginResult == null) {
            return
        }

        // A missing account id or uid defaults to 0, and a missing email to an empty string.
        val account = Account(loginResult.account_id ?: 0, authv, loginResult.uid ?: 0, loginResult.email ?: "")

        val userProfile = MainApp.requireInstance().network.userProfileAsyncDefault(
                authv = account.authV,
                uid = account.uid
        )

        // On any other profile status the account keeps only the fields from the login.
        if (userProfile.status == 1) {
            val user = (userProfile.result!! as UserProfile).user

            account.firstName = user.name_first
            account.lastName = user.name_last
            account.addressLine1 = user.addr_line1
            account.addressLine2 = user.addr_line2
            account.city = user.addr_city
            account.countryLong = user.addr_country
            account.countryShort = user.addr_cc
            account.email = user.email
            account.phone = user.addr_phone
            account.state = user.addr_province
            account.url = user.url
            account.zip = user.addr_postcode
        }

        // Entries come from the events map, which is keyed by event id as text, so key "42" gives
        // id 42. Names, dates and images are filled in afterwards from events_list.
        val eventsInAccount = (userLogin.result as UserLogin?).let { login ->
            mutableListOf<EventInAccount>().apply {
                (login?.events ?: emptyMap()).forEach {
                    add(EventInAccount(
                            id = it.key.toInt(),
                            name = "",
                            url = null,
                            date = null,
                            isAdmin = 1 == it.value.admin,
                            guestId = it.value.gid,
                            membership = it.value.membership ?: ""
                    ))
                }

                (login?.events_list ?: emptyMap()).forEach {
                    // Each events_list key must match an entry already added from events. With no
                    // match, first throws and the outer catch shows the network error.
                    first { event ->
                        (event.id == it.key.toInt())
                    }.apply {
                        name = it.value.name ?: ""
                        date = it.value.date_start
                        url = it.value.url_img
                    }
                }
            }
        }

        fragment.eventCount = eventsInAccount.size

        // Only a single event is loaded straight away. With zero or several events nothing is
        // loaded here.
        if (fragment.eventCount == 1) {
            val eventInAccount = eventsInAccount[0]

            GlobalScope.launch(Dispatchers.IO) {
                signInEventLoader(eventInAccount = eventInAccount, account = account, fragment = fragment)
            }
        }

        withContext(Dispatchers.IO) {
            saveSignedInAccount(account = account, events = eventsInAccount)
        }
    } catch (exception: Exception) {
        fragment.startScreenActivity()?.also {
            StartScreenActivity.showNetworkError(it)
        }
    } finally {
        fragment.signingIn = false
    }
}
