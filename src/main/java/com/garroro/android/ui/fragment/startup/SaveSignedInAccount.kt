/*
 * Stores a signed-in account with its event list through the accounts DAO in one suspending call.
 */
package com.garroro.android.ui.fragment.startup

import com.garroro.android.MainApp
import app.model.Account
import app.model.EventInAccount

suspend fun saveSignedInAccount(account: Account, events: MutableList<EventInAccount>) = MainApp.requireInstance().database.accountsDao().saveAccountWithEvents(account = account, events = events)
