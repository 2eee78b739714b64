/*
 * Keeps the local gallery rows in step with the server and reports progress through a shared
 * status value. Callers read rows straight from the database. loadFromNet fetches on the IO
 * dispatcher, writes the rows, then stores a timestamp in SessionPrefs. loadIfStale compares that
 * timestamp with the clock and fetches only after at least a full hour. Since everything lives in
 * the companion object, status and the timestamp are shared by every caller.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import com.garroro.android.MainApp
import com.garroro.datalayer.enums.RepoStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class GalleryRepository {

    companion object {

        /**
         * Starts at NOT_LOADED and is only updated with postValue, so observers may see just the
         * last of values posted close together, such as LOADING then SUCCESS.
         */
        val status = MutableLiveData<RepoStatus>(RepoStatus.NOT_LOADED)

        fun observeGallery(galleryId: Int) =
            MainApp.requireInstance().database.galleryDao().getGalleryItems(galleryId)

        fun loadFromNet() {

            status.postValue(RepoStatus.LOADING)

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val net = MainApp.requireInstance().network
                    val tag = MainApp.requireInstance().tag
                    val count = MainApp.requireInstance().count
                    val response = net.galleryGetAsync(tag, count)
                    if (!response.isSucceed) {
                        status.postValue(RepoStatus.ERROR)
                        return@launch
                    }

                    val database = MainApp.requireInstance().database
                    // A null result becomes an empty list, which is still passed to updateData
                    // with the current count.
                    val items = response.result?.toGallery(MainApp.requireInstance().count) ?: emptyList()
                    database.galleryDao().updateData(MainApp.requireInstance().count, items)
                    if (SessionPrefs.instance == null) {
                        SessionPrefs.instance = SessionPrefs()
                    }
                    // The timestamp is written only after the database update, so a failed request
                    // or write keeps the old time and the next loadIfStale call fetches again.
                    SessionPrefs.instance!!.updateTimestamp("com.garroro.android.control.session.last_query_gallery")

                    status.postValue(RepoStatus.SUCCESS)

                } catch (e: Exception) {
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        fun loadIfStale() {
            val currentTime = System.currentTimeMillis()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            val diff = currentTime - SessionPrefs.instance!!.getTimestamp("com.garroro.android.control.session.last_query_gallery")
            // toHours truncates, so a gap of 59 minutes gives 0 and skips the fetch, while 61
            // minutes gives 1 and fetches; a clock set back gives a negative gap and also skips.
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            if (hours >= 1) {
                loadFromNet()
            }
        }

    }

}
