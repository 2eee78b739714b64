package com.garroro.android.repo

import androidx.lifecycle.s_2
import app.model.GuestFilter
import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetLoginStats
import com.garroro.datalayer.network.query.GuestListGet
import com.garroro.datalayer.network.query.GuestsLoginStats
import com.google.gson.k_2
import com.google.gson.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuestsStatRepository {

    companion object {
        val loginStatsLiveData = s_2<NetLoginStats>()

        suspend fun clear() {
            // The deletions run one after another. A throw leaves the later ones unrun.
            MainApp.requireInstance().database.guestStatDao().deleteChoices()
            MainApp.requireInstance().database.guestStatDao().deleteWidgets()
            MainApp.requireInstance().database.guestStatDao().deleteFlags()
        }

        fun observeLoginStats() = MainApp.requireInstance().database.guestStatDao().observeChoiceCount()

        fun observeGuests() = MainApp.requireInstance().database.guestStatDao().observeGuestCount()

        fun removeFilter(filter: GuestFilter) {
            GlobalScope.launch(Dispatchers.IO) {
                MainApp.requireInstance().database.guestStatDao().insertRsvp(filter)
            }
        }

        fun addFilter(filter: GuestFilter) {
            GlobalScope.launch(Dispatchers.IO) {
                MainApp.requireInstance().database.guestStatDao().updateRsvp(filter)
            }
        }

        fun ungroupGuests(guests: ArrayList<Int>) {
            // One request per guest, in list order, each awaited before the next. A throw stops
            // the remaining guests and skips the reload. An empty list sends nothing but still
            // reloads.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    for (guestId in guests) {
                        val guestArray = k_2()
                        o_2().let {
                            it.b(guestId, "id")
                            guestArray.a(it)
                        }

                        o_2().let {
                            it.d("mode", "add_guest")
                            it.a("guests", guestArray)

                            MainApp.requireInstance().network.groupsModifyAsync(
                                MainApp.requireInstance().tag, MainApp.requireInstance().count,
                                it.toString()
                            )
                        }
                    }

                    // Reloads once after every request returns, whatever each status was.
                    loadFromNet()
                } catch (ex: Exception) {

                }
            }
        }

        fun groupGuests(ids: ArrayList<Int>) {
            // An empty ids list still sends a request, with an empty guests array.
            val guestArray = k_2()
            for (id in ids) {
                o_2().let {
                    it.b(id, "id")
                    guestArray.a(it)
                }
            }

            // Params are built on the caller's thread before launching, so later changes to ids do
            // not alter the body.
            val params = o_2().let {
                it.d("mode", "add_guest")
                it.a("guests", guestArray)

                it
            }

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = MainApp.requireInstance().network.groupsModifyAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count,
                        params.toString()
                    )

                    // The reload runs only on status 1. Any other status leaves local data as it
                    // was.
                    if (result.status == 1) {
                        loadFromNet()
                    }
                } catch (ex: Exception) {

                }
            }
        }

        fun removeGuests(ids: ArrayList<Int>) {
            val guestArray = k_2()
            for (id in ids) {
                o_2().let {
                    it.b(id, "id")
                    // Each entry is tagged for deletion with the value 1 under "delete".
                    it.b(1, "delete")

                    guestArray.a(it)
                }
            }

            val params = o_2().let {
                it.a("guests", guestArray)

                it
            }

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = MainApp.requireInstance().network.guestsModifyAsync(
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

        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val guestResult = MainApp.requireInstance().network.guestListGetAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count
                    )
                    // A null result still passes the success check and writes four empty lists.
                    if (guestResult.isSucceed) {
                        val groups = (guestResult.result as GuestListGet?)?.toDbGroups() ?: emptyList()
                        val guests = (guestResult.result as GuestListGet?)?.toDbGuests() ?: emptyList()
                        val groupAccess = (guestResult.result as GuestListGet?)?.toDbGroupAccess() ?: emptyList()
                        val guestAccess = (guestResult.result as GuestListGet?)?.toDbGuestAccess() ?: emptyList()

                        MainApp.requireInstance().database.guestStatDao().replaceGuestData(groups, guests, groupAccess, guestAccess)
                    }

                    // Stats are fetched even when the guest list call did not succeed. A throw in
                    // the list step skips them.
                    val statResult = MainApp.requireInstance().network.guestsLoginStatsGetAsync(
                        MainApp.requireInstance().tag, MainApp.requireInstance().count
                    )
                    if (statResult.isSucceed) {
                        // stats is null when the result or its login_stats is missing.
                        val stats = (statResult.result as GuestsLoginStats?)?.login_stats
                        loginStatsLiveData.i(stats)
                    }
                } catch (ex: Exception) {

                }
            }
        }
    }


}
