/*
 * Sends the menu section's enabled flag and title, with accentColor as event id and a null title
 * sent as empty. A status other than 1, or any exception, clears enabled and is not thrown.
 */
package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository

internal suspend fun EditSubEventFragment.sectionModifyAsync() {
    try {
        MainApp.requireInstance().network
            .sectionModifyAsync2(
                authV = UsersRepository.email,
                eventId = accentColor,
                sectionId = menuSection.sectionId,
                enabled = menuSection.enabled,
                title = menuSection.title.orEmpty()
            ).apply {
                if (status != 1)
                    enabled = false
            }
    } catch (error: Exception) {
        enabled = false
    }
}
