/*
 * Syncs guest book entries between the server and the local database and exposes a shared status
 * for the fetch. Readers observe the database filtered by the current count, so a fetch reaches
 * them once updateData writes the rows. A fetch records a SessionPrefs timestamp that loadIfStale
 * uses to skip requests made within the same hour. Deletion goes to the server first and removes
 * the local row only when the server reports success.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import com.garroro.android.MainApp
import com.garroro.datalayer.enums.RepoStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.GuestBook
import com.garroro.android.control.session.SessionPrefs

class GuestBookRepository {

    companion object {

        /**
         * Shared by every caller and moves NOT_LOADED, LOADING, then SUCCESS or ERROR;
         * deleteGuestBook never changes it.
         */
        val status = MutableLiveData<RepoStatus>(RepoStatus.NOT_LOADED)

        /**
         * The count is read once when this is called, so the returned query keeps filtering by
         * that value even if count changes later.
         */
        fun observeGuestBook() =
            MainApp.requireInstance().database.guestBooksDao().observeGuestBooks(MainApp.requireInstance().count)

        fun loadFromNet() {

            // Posted before launching, so observers see LOADING while the request is still
            // pending.
            status.postValue(RepoStatus.LOADING)

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val net = MainApp.requireInstance().network
                    val tag = MainApp.requireInstance().tag
                    val count = MainApp.requireInstance().count
                    val response = net.guestBookGetAsync(tag, count)
                    if (!response.isSucceed) {
                        status.postValue(RepoStatus.ERROR)
                        return@launch
                    }

                    val database = MainApp.requireInstance().database
                    // Missing results turn into an empty list rather than an error, and SUCCESS is
                    // still posted.
                    val items = response.result?.toGuestBookDb(MainApp.requireInstance().count) ?: emptyList()
                    database.guestBooksDao().updateData(items, MainApp.requireInstance().count)
                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    // Stored only after a successful write; on any error the old time stays, so
                    // staleness still triggers a retry.
                    SessionPrefs.instance!!.updateTimestamp("com.garroro.android.control.session.last_query_guestbook")

                    status.postValue(RepoStatus.SUCCESS)

                } catch (e: Exception) {
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        /**
         * Runs in the caller's coroutine on whatever dispatcher it uses. If the server rejects the
         * call or anything throws, the local entry is left in place and the caller gets no signal,
         * so it cannot tell whether deletion happened.
         */
        suspend fun deleteGuestBook(q: GuestBook) {
            try {
                val net = MainApp.requireInstance().network
                val tag = MainApp.requireInstance().tag
                val count = MainApp.requireInstance().count
                val response = net.guestBookDeleteAsync(tag, count, q.id)
                if (response.isSucceed) {
                    val database = MainApp.requireInstance().database
                    database.guestBooksDao().deleteGuestBook(q)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }

        fun loadIfStale() {
            val currentTime = System.currentTimeMillis()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val diff = currentTime - SessionPrefs.instance!!.getTimestamp("com.garroro.android.control.session.last_query_guestbook")
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            // A full hour is required, so a gap of 90 minutes gives 1 and fetches, while 45
            // minutes gives 0 and does nothing.
            if (hours >= 1) {
                loadFromNet()
            }
        }

    }

}
