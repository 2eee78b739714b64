/*
 * Syncs local key people and groups for the id held in MainApp's count with the server, and
 * exposes DAO queries to observe them. loadFromNet fetches on an IO coroutine, writes both lists
 * through the DAO, stores a fetch timestamp in SessionPrefs and reports progress through the
 * shared status LiveData. refreshIfStale compares that timestamp with the clock to decide whether
 * to reload. Deletes and moves call the server first. A delete then removes the local row on
 * success, and a move reloads everything unless its server call throws.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import com.garroro.android.MainApp
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.NetResult
import com.garroro.datalayer.network.query.KeyPeopleGet
import app.model.KeyPerson
import com.garroro.android.control.session.SessionPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class KeyPeopleRepository {
    companion object {
        /**
         * Shared by all callers; it starts at NOT_LOADED, becomes LOADING on each loadFromNet
         * call, then SUCCESS or ERROR.
         */
        val status = MutableLiveData(RepoStatus.NOT_LOADED)

        fun observePeople() =
            MainApp.requireInstance().database.keyPeopleDao()
                .getKeypeopleAndGroupsByEventId(MainApp.requireInstance().count)

        fun observeGroups() =
            MainApp.requireInstance().database.keyPeopleDao()
                .observeKeyPeopleByEvent(MainApp.requireInstance().count)

        fun loadFromNet() {
            // Posted before the coroutine starts, so observers see LOADING while the request is
            // pending.
            status.postValue(RepoStatus.LOADING)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response: NetResult<KeyPeopleGet> =
                        MainApp.requireInstance().network.keyPeopleGetAsync(
                            MainApp.requireInstance().tag,
                            MainApp.requireInstance().count
                        )
                    if (response.isSucceed) {
                        val people = response.result?.toPeople(MainApp.requireInstance().count) ?: listOf()
                        val groups = response.result?.toGroups(MainApp.requireInstance().count) ?: listOf()
                        MainApp.requireInstance().database.keyPeopleDao()
                            .updateData(people, groups, MainApp.requireInstance().count)
                        // lazily create the shared session prefs instance
                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        // The timestamp is written only after the DAO update succeeds, so a failed
                        // load leaves the data counted as stale.
                        SessionPrefs.saveTimestamp("com.garroro.android.control.session.last_query_key_people")
                        status.postValue(RepoStatus.SUCCESS)
                    } else {
                        status.postValue(RepoStatus.ERROR)
                    }
                } catch (e: Exception) {
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        fun refreshIfStale() {
            val prev = System.currentTimeMillis()
            // lazily create the shared session prefs instance
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val last = SessionPrefs.getLong("com.garroro.android.control.session.last_query_key_people")
            val delta = prev - last
            // toHours truncates: a timestamp 90 minutes old gives 5,400,000 ms, which is 1 hour
            // and triggers a reload, while 59 minutes gives 0 and does nothing.
            if (TimeUnit.MILLISECONDS.toHours(delta) >= 1) {
                loadFromNet()
            }
        }

        suspend fun clear() {
            MainApp.requireInstance().database.keyPeopleDao().deleteAllKeyPeople()
            MainApp.requireInstance().database.keyPeopleDao().deleteAllPeopleLinks()
        }

        /**
         * The local row is deleted only if the server reports success; any exception leaves it in
         * place.
         */
        suspend fun deleteKeyPerson(groupId: Int, person: KeyPerson) {
            try {
                val response = MainApp.requireInstance().network.keyPersonDeleteAsync(
                    MainApp.requireInstance().tag,
                    MainApp.requireInstance().count,
                    groupId, person.groupId, person.id
                )
                if (response.isSucceed) {
                    MainApp.requireInstance().database.keyPeopleDao().deleteKeyPerson(person)
                }
            } catch (e: Exception) {
                // delete failures are ignored
            }
        }

        suspend fun moveKeyPerson(person: KeyPerson, groupId: Int, position: Int, eventId: Int) {
            try {
                // The new-group argument is null when the person stays put: with person.groupId 3,
                // a groupId of 3 sends null while a groupId of 5 sends 5.
                MainApp.requireInstance().network.keyPersonModifyAsync(
                    MainApp.requireInstance().tag,
                    MainApp.requireInstance().count,
                    eventId, person.id,
                    person.groupId,
                    if (person.groupId == groupId) null else groupId,
                    null, null, null,
                    null, position, null,
                    null, null, null
                )
            } catch (e: Exception) {
                // A thrown modify call returns early, so neither the delay nor the reload runs.
                return
            }
            try {
                delay(50)
            } catch (e: Exception) {
                return
            }
            try {
                loadFromNet()
            } catch (e: Exception) {
                // reload failures are ignored
            }
        }
    }

}
