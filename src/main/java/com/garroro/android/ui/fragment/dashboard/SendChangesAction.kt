/*
 * Stores the edited invite through invitesDao on the caller's dispatcher (IO from sendChanges),
 * then runs SendChangesUiAction on Main.
 */
package com.garroro.android.ui.fragment.dashboard

import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendChangesAction(private val fragment: InviteEditFragment) {

    suspend fun run() {
        MainApp.instance.database.invitesDao()
                .insertInvite(fragment.invite)

        withContext(Dispatchers.Main) {
            SendChangesUiAction(fragment).run()
        }
    }

}
