/*
 * Keeps the stored account in step with the network. loadFromNet re-authenticates in a background
 * coroutine and overlays profile fields on a copy of the account. It then builds the event list
 * from the login response and saves the account and its events together. Any exception ends the
 * sync before saving. addEvent returns the server's result, or null when the call throws. clear
 * removes stored events and then accounts.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetUserInfo
import com.garroro.datalayer.network.query.EventAdd
import com.garroro.datalayer.network.query.UserLogin
import app.model.Account
import app.model.EventInAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountsRepository {

    companion object {

        fun loadFromNet(accountCurrent: Account) {
            // The work is started in GlobalScope on the IO dispatcher and is not awaited, so the
            // caller gets no result and no error back.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val appInstance = MainApp.requireInstance()
                    val netResult = appInstance.network.userReAuth(accountCurrent.authV)
                    // The sync needs both a successful call and a non-null login result; otherwise
                    // nothing is written.
                    if (netResult.isSucceed && netResult.result as UserLogin? != null) {
                        // Profile fields are set on accNew, and accNew is what gets saved.
                        val accNew = accountCurrent.copy()
                        val netProfile = appInstance.network.userProfileAsyncDefault(accNew.authV, accNew.uid)
                        // If the profile call fails, the copied fields stay unchanged, but the
                        // events are still rebuilt and saved.
                        if (netProfile.isSucceed) {
                            netProfile.result!!.user.let { netUserInfo: NetUserInfo ->
                                accNew.firstName = netUserInfo.name_first
                                accNew.lastName = netUserInfo.name_last
                                accNew.addressLine1 = netUserInfo.addr_line1
                                accNew.addressLine2 = netUserInfo.addr_line2
                                accNew.city = netUserInfo.addr_city
                                accNew.countryLong = netUserInfo.addr_country
                                accNew.countryShort = netUserInfo.addr_cc
                                accNew.email = netUserInfo.email
                                accNew.phone = netUserInfo.addr_phone
                                accNew.state = netUserInfo.addr_province
                                accNew.url = netUserInfo.url
                                accNew.zip = netUserInfo.addr_postcode
                            }
                        }

                        val myEvents = mutableListOf<EventInAccount>()
                        val events = (netResult.result as UserLogin?)?.events ?: mapOf()
                        for ((key, netEvent) in events) {
                            // Map keys are parsed with toInt, so a non-numeric key throws and ends
                            // the sync. Name, date and url start blank or null until events_list
                            // fills them. admin == 1 becomes true, and a null membership becomes
                            // "".
                            myEvents.add(EventInAccount(key.toInt(), "", null, null, netEvent.admin == 1, netEvent.gid, netEvent.membership
                                    ?: ""))
                        }
                        val net2 = (netResult.result as UserLogin?)?.events_list ?: mapOf()
                        for ((key, netEvent2) in net2) {
                            // Every events_list key must already exist in events; otherwise first
                            // throws and nothing is saved. For example, events {"12": …} with
                            // events_list {"12": …} fills in the name, date and image url of event
                            // 12.
                            val found = myEvents.first { t -> t.id == key.toInt() }
                            found.name = netEvent2.name ?: ""
                            found.date = netEvent2.date_start
                            found.url = netEvent2.url_img
                        }
                        appInstance.database.accountsDao().saveAccountWithEvents(accNew, myEvents)
                    }
                } catch (e: Exception) {
                }
            }
        }

        suspend fun addEvent(account: Account, title: String, date: String, pid: Int, note: String?): EventAdd? {
            try {
                val appInstance = MainApp.requireInstance()
                val net2 = appInstance.network
                val netResult = net2.addEventAsync(account.authV, title, date, pid, note, "AC", 1)
                return netResult.result
            } catch (e: Exception) {
                // A null return covers both a thrown exception and a response that had no result.
                return null
            }
        }

        suspend fun clear() {
            val appInstance = MainApp.requireInstance()
            // The two deletes run one after the other on the caller's coroutine; if the first
            // throws, the accounts are not deleted.
            appInstance.database.accountsDao().deleteEvents()
            appInstance.database.accountsDao().deleteAccounts()
        }
    }
}
