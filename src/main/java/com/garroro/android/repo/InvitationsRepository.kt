/*
 * Writes a wedding invitation through the favorites DAO on a fire-and-forget GlobalScope
 * coroutine, so save returns before the insert finishes.
 */
package com.garroro.android.repo

import app.model.WeddingInvitation
import com.garroro.android.MainApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InvitationsRepository {
    companion object {
        fun save(invitation: WeddingInvitation) {
            GlobalScope.launch {
                val dao = MainApp.requireInstance().database.favoritesDao()
                dao.insertInvitation(invitation)
            }
        }
    }
}
