package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.db.dto.WidgetsWithGallery

/**
 * The widget's data value is sent as enabled. A status other than 1, or any exception, clears
 * enabled and is not thrown.
 */
internal suspend fun EditSubEventFragment.sendModifyAsync(widget: WidgetsWithGallery, index: Int) {
    try {
        MainApp.requireInstance().network
            .widgetModifyAsync(email = UsersRepository.email,
                color = accentColor,
                widgetID = widget.widgets.widgetId,
                position = index,
                enabled = widget.widgets.data
            ).apply {
                if (status != 1)
                    enabled = false
            }
    } catch (error: Exception) {
        enabled = false
    }
}
