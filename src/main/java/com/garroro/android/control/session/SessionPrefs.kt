package com.garroro.android.control.session

import android.content.SharedPreferences
import com.garroro.android.MainApp
import com.garroro.datalayer.db.dto.User

/**
 * The app's session settings, kept in the preferences file MainApp.onCreate assigns to
 * [preferences]. Callers use the members on the class itself or on [instance] alike: the
 * companion object is a SessionPrefs too, and every instance reads and writes the same file.
 */
open class SessionPrefs {

    val pref: SharedPreferences
        get() = preferences

    // saveSession stores the sign-in token (the authv its callers pass) under is_admin.
    fun getAccessToken(): String? = pref.getString(KEY_IS_ADMIN, "")

    fun getEmail(): String? = pref.getString(KEY_IS_ADMIN, "")

    // StartScreenActivity reloads the signed-in user with loadUser(getUserId(), getToken()): the
    // e-mail and the admin flag of the user row that sign-in stored (guests have no admin flag).
    fun getUserId(): String? = storedUser()?.email ?: pref.getString(KEY_IS_ADMIN, "")

    fun getToken(): Boolean = storedUser()?.currentAdmin ?: false

    private fun storedUser(): User? = MainApp.requireInstance().database.usersDao().getCurrentUser()

    fun getString(key: String, default: String?): String? = pref.getString(key, default)

    // The sign-in screens store the current event under event_id, each with the value it holds:
    // the event code, slug or tag.
    fun setEventCode(code: String?) = putEvent(code)

    fun saveEventCode(code: String?) = putEvent(code)

    fun setObjId(code: String?) = putEvent(code)

    fun saveEventSlug(slug: String?) = putEvent(slug)

    fun setEventTag(tag: String?) = putEvent(tag)

    private fun putEvent(value: String?) {
        pref.edit().putString(KEY_EVENT_ID, value).apply()
    }

    // One editing flag: the dashboard's editor-mode switch and the menu's editing switch both
    // write it, and the edit icons, swipe actions and long-press drags follow it.
    fun eventEditorMode(): Boolean = pref.getBoolean(KEY_EDITOR_MODE, false)

    fun isEditing(): Boolean = eventEditorMode()

    fun isRatingDue(): Boolean = eventEditorMode()

    fun isDragEnabled(): Boolean = eventEditorMode()

    fun setEditorMode(enabled: Boolean) {
        pref.edit().putBoolean(KEY_EDITOR_MODE, enabled).apply()
    }

    fun setEditing(enabled: Boolean) = setEditorMode(enabled)

    // The last_query_* members store or read the time of the last successful query.
    fun saveTimestamp(key: String) {
        pref.edit().putLong(key, System.currentTimeMillis()).apply()
    }

    fun updateTimestamp(key: String) = saveTimestamp(key)

    fun markQueried(key: String) = saveTimestamp(key)

    fun setLastQuery(key: String) = saveTimestamp(key)

    // A key never stored reads as 0, so the first check always finds the data stale.
    fun getTimestamp(key: String): Long = pref.getLong(key, 0L)

    fun getQueryTime(key: String): Long = getTimestamp(key)

    fun getLong(key: String): Long = getTimestamp(key)

    fun remove(key: String) {
        pref.edit().remove(key).apply()
    }

    /**
     * Sign-out: forgets the signed-in session (token, user id, auth state and event). The
     * last_query_* times are removed by the caller; the test host and locale settings stay.
     */
    fun clear() {
        pref.edit()
            .remove(KEY_IS_ADMIN)
            .remove(KEY_USER_ID)
            .remove(KEY_AUTHV)
            .remove(KEY_EVENT_ID)
            .apply()
    }

    // No sign-in token is stored: the screens that need an account send the user to sign in.
    fun requiresLogin(): Boolean = getAccessToken().isNullOrEmpty()

    companion object : SessionPrefs() {
        private const val KEY_AUTHV = "com.garroro.android.control.session.authv"
        private const val KEY_EVENT_ID = "com.garroro.android.control.session.event_id"
        private const val KEY_IS_ADMIN = "com.garroro.android.control.session.is_admin"
        private const val KEY_USER_ID = "com.garroro.android.control.session.user_id"
        private const val KEY_EDITOR_MODE = "com.garroro.android.control.session.editor_mode"

        // A field, so that its getter does not clash with getInstance() on the JVM.
        @JvmField
        var instance: SessionPrefs? = null

        lateinit var preferences: SharedPreferences

        fun getInstance(): SessionPrefs {
            if (instance == null) {
                instance = SessionPrefs()
            }
            return instance!!
        }
    }
}
