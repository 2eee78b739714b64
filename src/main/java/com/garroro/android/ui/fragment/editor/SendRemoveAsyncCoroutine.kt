/*
 * Deletes one widget on the server, with accentColor as event id. A status other than 1, or any
 * exception, clears enabled and is not thrown, so one failed delete marks the whole save as
 * failed.
 */
package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.db.dto.WidgetsWithGallery

internal suspend fun EditSubEventFragment.sendRemoveAsync(widget: WidgetsWithGallery) {
    try {
        val id = widget.widgets.id
        MainApp.requireInstance().network
            .widgetDeleteAsync(authV = UsersRepository.email,
                eventId = accentColor,
                widgetId = id
            ).apply {
                if (status != 1)
                    enabled = false
            }
    } catch (error: Exception) {
        enabled = false
    }
}
