/*
 * Runs the notifications DAO's count2 query, and its result is discarded.
 */
package com.garroro.android.ui.base

import com.garroro.android.MainApp

suspend fun loadNotificationCount() {
    MainApp.requireInstance().database.notificationsDao().count2()
}
