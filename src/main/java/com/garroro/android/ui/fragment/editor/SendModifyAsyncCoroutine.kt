package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.db.dto.WidgetsWithGallery

/**
 * The widget is sent again with its title and index as weight. A status other than 1, or any exception, clears
 * enabled and is not thrown.
 */
internal suspend fun EditSubEventFragment.sendModifyAsync(widget: WidgetsWithGallery, index: Int) {
    try {
        MainApp.requireInstance().network
            .widgetModifyAsync2(authV = UsersRepository.email,
                eventId = accentColor,
                widgetId = widget.widgets.id,
                weight = index,
                title = widget.widgets.title
            ).apply {
                if (status != 1)
                    enabled = false
            }
    } catch (error: Exception) {
        enabled = false
    }
}
