/*
 * Downloads email templates on a background IO coroutine, writes them to the database under the
 * app's current count, then calls SessionPrefs.setLastQuery with a templates key. Because these
 * steps run in order, the key is set only after the store finishes. Any exception ends the work
 * quietly and never reaches the caller.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.datalayer.network.query.EmailTemplatesGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

class EmailTemplatesRepository {
    companion object {
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = MainApp.requireInstance().network.emailTemplatesGetAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count
                    )

                    // Returning early on failure leaves the stored templates and the last-query
                    // mark as they were.
                    if (!result.isSucceed()) {
                        return@launch
                    }

                    // A null result becomes an empty list through orEmpty, so updateData still
                    // runs, just with no templates.
                    val templates = (result.result as EmailTemplatesGet?)?.toDb(
                        MainApp.requireInstance().count
                    ).orEmpty()

                    MainApp.requireInstance().database.emailTemplatesDao()
                        .updateData(MainApp.requireInstance().count, templates)

                    // An error here is swallowed after the templates are already stored, so the
                    // data stays written even when the query time is not set.
                    try {
                        // Make sure the session prefs exist before recording the query time
                        if (SessionPrefs.instance == null) {
                            SessionPrefs.instance = SessionPrefs()
                        }
                        SessionPrefs.instance!!
                        SessionPrefs.setLastQuery("com.garroro.android.control.session.last_query_email_templates")
                    } catch (_: Exception) {
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
