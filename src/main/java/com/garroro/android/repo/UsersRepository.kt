package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import com.garroro.android.MainApp
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.query.AdminGet
import com.garroro.datalayer.network.query.GuestGetInfo
import com.garroro.datalayer.network.query.GuestNotifyGet
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.YorN
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.control.session.SessionPrefs

/**
 * Repository of the logged-in user's profile:
 *   - admins are loaded from the AdminGet API
 *   - guests are loaded from the GuestGetInfo and GuestNotifyGet APIs
 *
 * On success the user is saved to the db and [status] becomes SUCCESS,
 * otherwise [status] becomes ERROR.
 */
class UsersRepository {

    companion object {

        /**
         * Every load starts at LOADING and ends at SUCCESS or ERROR; clear() resets it to
         * NOT_LOADED.
         */
        val status: MutableLiveData<RepoStatus> = MutableLiveData(RepoStatus.NOT_LOADED)
        var userId = 0
        var email = ""
            // A new process has nothing cached yet: the session's value is where saveSession stored it.
            get() = field.ifEmpty { SessionPrefs.getInstance().getAccessToken() ?: "" }

        /**
         * The delete runs in the background, so NOT_LOADED can be set before the user rows are
         * gone.
         */
        fun clear() {
            // users db delete
            GlobalScope.launch {
                MainApp.requireInstance().database.usersDao().deleteAllUsers()
            }
            status.postValue(RepoStatus.NOT_LOADED)
        }

        fun observeUsers() = MainApp.requireInstance().database.usersDao().observeUsers()

        /**
         * A null email is stored and cached as "". The cached email and uid are what the later
         * loads query with, so call this before loadUser.
         */
        fun saveSession(uid: Int, email: String?) {
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            SessionPrefs.instance!!
            SessionPrefs.pref.edit()
                .putString("com.garroro.android.control.session.is_admin", email ?: "").apply()
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            SessionPrefs.instance!!
            SessionPrefs.pref.edit()
                .putInt("com.garroro.android.control.session.user_id", uid).apply()
            // Keep these in step with the prefs written above.
            this.email = email ?: ""
            this.userId = uid
        }

        /**
         * Puts back what saveSession cached, after the process was restarted: the email comes from
         * SessionPrefs (saveSession stores it where the access token is read, so a null email falls
         * back to the token) and the uid from the user_id saveSession wrote.
         */
        fun restoreSession(email: String?, token: String?) {
            if (SessionPrefs.instance == null) {
                SessionPrefs.instance = SessionPrefs()
            }
            this.email = email ?: token ?: ""
            this.userId = SessionPrefs.pref.getInt("com.garroro.android.control.session.user_id", 0)
        }

        // logged-in users load from the admin API, everyone else from the guest APIs
        fun loadUser(email: String?, isLoggedInUser: Boolean) {

            if (isLoggedInUser) GlobalScope.launch(Dispatchers.IO) { loadFromNet(email) }
            else GlobalScope.launch(Dispatchers.IO) { loadGuest() }
        }

        private suspend fun loadFromNet(email: String?) {
            status.postValue(RepoStatus.LOADING)
            try {
                // query net
                val response = MainApp.requireInstance().network.getAdminAsync(this@Companion.email)
                // A null items list passes this check, but it then gives a null result and ends in
                // ERROR.
                if (response.status == 1 && !((response.result as AdminGet?)?.items?.size == 0)) {

                    // first throws when no item matches the email (case-insensitive); the catch
                    // turns that into ERROR.
                    val result = (response.result as AdminGet?)?.items?.first { it.email.equals(email ?: "", true) }

                    if (result != null) {
                        val user = User(
                            result.uid ?: 0,
                            result?.name_first ?: "",
                            result?.name_last ?: "",
                            result?.email ?: "",
                            result?.role_id ?: 0,
                            result?.lang,
                            result?.tz,
                            result?.account_status ?: "",
                            result?.membership ?: "",
                            result?.permissions ?: "",
                            (result?.notify_settings?.enabled == 1),
                            result?.notify_settings?.deliver_via ?: "both",
                            (result?.notify_settings?.email_instant == 1),
                            (result?.notify_settings?.email_digest == 1),
                            result?.ctime ?: 0,
                            result?.mtime ?: 0,
                            result?.last_login ?: 0,
                            result?.admin_type ?: "",
                            result?.current_admin == 1
                        )

                        // SUCCESS is posted before the user is saved: the screens act on the saved user only
                        // while the status says SUCCESS, so it must reach them before the user does.
                        status.postValue(RepoStatus.SUCCESS)
                        // save data to db
                        MainApp.requireInstance().database.usersDao().updateUser(user)
                        return
                    }
                }
                // Covers a failed status, an empty list and a null result.
                status.postValue(RepoStatus.ERROR)
            } catch (e: Exception) {
                status.postValue(RepoStatus.ERROR)
            }
        }

        private suspend fun loadGuest() {
            status.postValue(RepoStatus.LOADING)

            // query net
            try {
                // Both guest calls must succeed and return data, otherwise the load ends in ERROR.
                val guestInfo =
                    MainApp.requireInstance().network.guestGetInfoAsync(this@Companion.email)

                val guestNotify =
                    MainApp.requireInstance().network.guestNotifySettingsAsync(
                        this@Companion.email, "get", null
                    )

                val settings = (guestNotify.result as GuestNotifyGet?)?.data
                val guest = (guestInfo.result as GuestGetInfo?)?.guest

                if (guestNotify.isSucceed() && settings != null
                    && guestInfo.isSucceed() && guest != null
                ) {
                    // The guest APIs give no role, timestamps or account fields, so those get
                    // fixed defaults. A missing deliver_via becomes "" here, not "both" as for
                    // admins.
                    val gr = User(
                        settings.guest_id ?: 0,
                        guest?.name_first ?: "",
                        guest?.name_last ?: "",
                        guest?.email ?: "",
                        0, null, null,
                        "",//account_status
                        "",//membership
                        "",//permissions
                        (settings?.settings?.enabled == YorN.Y),
                        settings?.settings?.deliver_via?.lowercase(Locale.US) ?: "",
                        (settings?.settings?.email_instant == YorN.Y),
                        (settings?.settings?.email_digest == YorN.Y),
                        0, 0, 0, "", false
                    )
                    // Posted before the save, as for admins above.
                    status.postValue(RepoStatus.SUCCESS)
                    // save data to db
                    MainApp.requireInstance().database.usersDao().updateUser(gr)
                    return
                }

                status.postValue(RepoStatus.ERROR)
            } catch (e: Exception) {
                status.postValue(RepoStatus.ERROR)
            }
        }

        /**
         * Puts the code of the stored current event into the session, as the other sign-in paths
         * do right after they store an event. It reads the db, so call it off the main thread.
         */
        fun refreshEvent() {
            val event = MainApp.requireInstance().database.eventsDao().getCurrentEvent() ?: return
            SessionPrefs.getInstance().setEventCode(event.code)
        }

    }
}
