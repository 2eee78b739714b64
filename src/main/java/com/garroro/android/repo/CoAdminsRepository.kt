/*
 * Keeps the local co-admin table in step with the server and offers add and delete calls that
 * report failure as a user-facing message. loadFromNet starts a background refresh on GlobalScope
 * and swallows every error. add and delete launch that refresh after the server accepts a change,
 * so they return before the table is updated. Both return null on success and otherwise a
 * formatted error string, and any exception becomes the localized network error text.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.network.NetworkApi
import com.garroro.datalayer.network.NetAnyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.util.formatErrors

class CoAdminsRepository {

    companion object {

        /**
         * Builds a new list on each call, with twelve role names in a fixed order.
         */
        fun getRoles(): List<String> {
            return listOf(
                "Host", "Bride", "Groom", "Partner", "Planner", "Other",
                "Husband", "Wife", "Parent", "Son", "Daughter", "Co-Admin"
            )
        }

        /**
         * Fire-and-forget: nothing is returned, and a thrown error or unsuccessful result skips
         * updateData, so callers cannot tell whether or when the refresh finished.
         */
        fun loadFromNet() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.coAdminsGet(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count
                    )
                    if (result.isSucceed()) {
                        // A null result becomes an empty list, which is still passed to
                        // updateData.
                        val items = result.result?.toDbAdmins() ?: emptyList()
                        val dao = MainApp.requireInstance().database.coAdminsDao()
                        dao.updateData(items)
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        suspend fun add(
            userId: Int,
            nick: String,
            avatar: String,
            role: String,
            coRoleId: String
        ): String? {
            // Both are declared outside the try so the reply can be handled after it, and a failed
            // request is reported before any result is read.
            val api: NetworkApi
            val result: NetAnyResult
            try {
                api = MainApp.requireInstance().network
                result = api.coAdminsAdd(
                    MainApp.requireInstance().tag,
                    MainApp.requireInstance().count,
                    userId,
                    nick,
                    avatar,
                    role,
                    coRoleId
                )
            } catch (e: Exception) {
                return MainApp.requireInstance()
                    .getString(R.string.network_error)
            }
            // Success only launches the refresh, so null comes back before the new co-admin is in
            // the table.
            return try {
                if (result.isSucceed()) {
                    loadFromNet()
                    null
                } else {
                    result.errors.formatErrors()
                }
            } catch (e: Exception) {
                MainApp.requireInstance()
                    .getString(R.string.network_error)
            }
        }

        /**
         * For example, with loggedInUserId 7, deleting userId 7 sends (null, 7), deleting userId 5
         * sends (5, null), and a null loggedInUserId always sends (userId, null).
         */
        suspend fun delete(role: String, userId: Int, loggedInUserId: Int?): String? {
            val api: NetworkApi
            val result: NetAnyResult
            try {
                api = MainApp.requireInstance().network
                // The logged-in user's own entry goes in the second id slot, anyone else's in the first
                result = api.coAdminsDel(
                    MainApp.requireInstance().tag,
                    MainApp.requireInstance().count,
                    role,
                    if (loggedInUserId == null || loggedInUserId != userId) userId else null,
                    if (loggedInUserId != null && loggedInUserId == userId) userId else null
                )
            } catch (e: Exception) {
                return MainApp.requireInstance()
                    .getString(R.string.network_error)
            }
            // The local row is removed only after the server accepts the delete, and the refresh
            // runs afterward.
            try {
                if (!result.isSucceed()) {
                    return result.errors.formatErrors()
                }
                val dao = MainApp.requireInstance().database.coAdminsDao()
                dao.deleteCoAdmin(userId)
            } catch (e: Exception) {
                return MainApp.requireInstance()
                    .getString(R.string.network_error)
            }
            return try {
                loadFromNet()
                null
            } catch (e: Exception) {
                MainApp.requireInstance()
                    .getString(R.string.network_error)
            }
        }

    }

}
