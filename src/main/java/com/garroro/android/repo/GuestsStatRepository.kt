/*
 * Keeps a local database copy of guests, groups, access rows, filters and flags in step with the
 * server, and shares guest login statistics through one LiveData. All state and methods sit in the
 * companion object, so callers never create an instance. The group, ungroup and remove methods
 * send a JSON request and then call loadFromNet. loadFromNet writes the fetched guest list into
 * the database, then posts login stats. Filter changes go straight to the DAO, and exceptions on
 * the network paths are swallowed, so callers see results only through the observed database and
 * LiveData.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import app.model.GuestFilter
import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetLoginStats
import com.garroro.datalayer.network.query.GuestListGet
import com.garroro.datalayer.network.query.GuestsLoginStats
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuestsStatRepository {

    companion object {
        /**
         * Written only by loadFromNet, through postValue from an IO thread; a successful stats
         * call with a null result posts null.
         */
        val loginStatsLiveData = MutableLiveData<NetLoginStats>()

        /**
         * Runs the three deletes one after another in the caller's coroutine context; if one
         * throws, the later ones are skipped.
         */
        suspend fun clear() {
            MainApp.requireInstance().database.guestsDao().deleteGuestChoices()
            MainApp.requireInstance().database.guestsDao().deleteWidgets()
            MainApp.requireInstance().database.guestsDao().deleteGuestFlags()
        }

        // The stored guest list, which the guest-list screens filter and the broadcast screen counts.
        fun observeLoginStats() = MainApp.requireInstance().database.guestsDao().observeGuestsOrdered()

        /**
         * Emits from the DAO's latest guest flags, not from the guest rows returned by
         * observeLoginStats.
         */
        fun observeGuests() = MainApp.requireInstance().database.guestsDao().observeLatestGuestFlags()

        /**
         * Fire-and-forget: returns before the delete has run, and any failure is not reported.
         */
        fun removeFilter(filter: GuestFilter) {
            GlobalScope.launch(Dispatchers.IO) {
                MainApp.requireInstance().database.guestsDao().deleteGuestFilter(filter)
            }
        }

        /**
         * Like removeFilter, the insert runs later on the IO dispatcher and gives no completion
         * signal.
         */
        fun addFilter(filter: GuestFilter) {
            GlobalScope.launch(Dispatchers.IO) {
                MainApp.requireInstance().database.guestsDao().insertGuestFilter(filter)
            }
        }

        /**
         * Sends one request per id, each with a one-element guests array, so ids [4, 9] make two
         * calls. Statuses are not checked. If any call throws, the remaining ids and the reload
         * are skipped.
         */
        fun ungroupGuests(guests: ArrayList<Int>) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    for (guestId in guests) {
                        val guestArray = JsonArray()
                        JsonObject().let {
                            it.addProperty("id", guestId)
                            guestArray.add(it)
                        }

                        JsonObject().let {
                            it.addProperty("mode", "add_guest")
                            it.add("guests", guestArray)

                            // The returned status is discarded.
                            MainApp.requireInstance().network.groupsModifyAsync(
                                MainApp.requireInstance().tag, MainApp.requireInstance().count,
                                it.toString()
                            )
                        }
                    }

                    loadFromNet()
                } catch (ex: Exception) {

                }
            }
        }

        /**
         * Sends all ids in one request: ids [4, 9] become
         * {"mode":"add_guest","guests":[{"id":4},{"id":9}]}. The reload runs only when the status
         * is 1.
         */
        fun groupGuests(ids: ArrayList<Int>) {
            val guestArray = JsonArray()
            for (id in ids) {
                JsonObject().let {
                    it.addProperty("id", id)
                    guestArray.add(it)
                }
            }

            val params = JsonObject().let {
                it.addProperty("mode", "add_guest")
                it.add("guests", guestArray)

                it
            }

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = MainApp.requireInstance().network.groupsModifyAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count,
                        params.toString()
                    )

                    if (result.status == 1) {
                        loadFromNet()
                    }
                } catch (ex: Exception) {

                }
            }
        }

        /**
         * Marks each guest with delete 1 and sends no mode field, so ids [4] become
         * {"guests":[{"id":4,"delete":1}]}.
         */
        fun removeGuests(ids: ArrayList<Int>) {
            val guestArray = JsonArray()
            for (id in ids) {
                JsonObject().let {
                    it.addProperty("id", id)
                    it.addProperty("delete", 1)

                    guestArray.add(it)
                }
            }

            val params = JsonObject().let {
                it.add("guests", guestArray)

                it
            }

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = MainApp.requireInstance().network.guestsModifyAsync2(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count,
                        params.toString()
                    )

                    if (result.status == 1) {
                        loadFromNet()
                    }
                } catch (ex: Exception) {

                }
            }
        }

        /**
         * Runs two requests in order. The stats are fetched even when the guest list fails, but an
         * exception in the first call skips the second.
         */
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val guestResult = MainApp.requireInstance().network.guestListGetAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count
                    )
                    if (guestResult.isSucceed) {
                        // A null result gives empty lists, so updateGuestStat is still called,
                        // with nothing to store.
                        val groups = (guestResult.result as GuestListGet?)?.toDbGroups() ?: emptyList()
                        val guests = (guestResult.result as GuestListGet?)?.toDbGuests() ?: emptyList()
                        val groupAccess = (guestResult.result as GuestListGet?)?.toDbGroupAccess() ?: emptyList()
                        val guestAccess = (guestResult.result as GuestListGet?)?.toDbGuestAccess() ?: emptyList()

                        // All four lists are passed together in one DAO call.
                        MainApp.requireInstance().database.guestsDao().updateGuestStat(groups, guests, groupAccess, guestAccess)
                    }

                    val statResult = MainApp.requireInstance().network.guestsLoginStatsGetAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count
                    )
                    if (statResult.isSucceed) {
                        val stats = (statResult.result as GuestsLoginStats?)?.login_stats
                        loginStatsLiveData.postValue(stats)
                    }
                } catch (ex: Exception) {

                }
            }
        }
    }


}
