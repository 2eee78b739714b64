package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import com.garroro.android.upload.UploadResult
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The save steps ActionClickListener starts in a coroutine once its checks passed.
 */

/** Type 1: sends the group's sub-event access. Without a context (fragment gone) nothing is sent. */
internal suspend fun groupAccessSaveClick(fragment: GroupAccessFragment, data: JsonObject, context: Context?) {
    fragment.saveGroupAccess(data, context ?: return)
}

/**
 * Type 3, with a photo (runs on IO): the photo is uploaded first and the form is sent with the
 * upload result on Main. A failed upload hides the progress and shows the upload's message.
 */
internal suspend fun inviteEditSaveClick(fragment: InviteEditFragment, context: Context?) {
    val result = MainApp.requireInstance().photoController.uploadBitmap(fragment.photo)
    withContext(Dispatchers.Main) {
        if (result is UploadResult.Success) {
            fragment.sendChanges(context, result)
        } else if (result is UploadResult.Failure) {
            fragment.baseActivity?.hideProgress()
            Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Type 4: sends the theme id the fragment holds as the event's theme. On status 1 the event and its
 * theme are fetched again and stored, as the other event editors do; a new event then goes on to
 * the first-steps screen, any other closes. A failure shows the network error and leaves the
 * screen open. isSaving is cleared either way, so the button works again.
 */
internal suspend fun themeSaveClick(fragment: ThemeFragment, context: Context?) {
    val app = MainApp.requireInstance()
    val eventId = fragment.event.id
    // Read before the event is stored again: the stored copy hands the fragment a new eventFlag (onBaseActivityReady).
    val isNewEvent = fragment.eventFlag
    fragment.baseActivity?.showProgress()
    try {
        val result = withContext(Dispatchers.IO) {
            app.network.eventModifyAsync2(UsersRepository.email, eventId, themeId = fragment.themeId)
        }
        if (result.status != 1) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            fragment.baseActivity?.hideProgress()
            return
        }
        withContext(Dispatchers.IO) {
            val event = app.network.eventInfoAsync(eventId, 1).result?.event
            if (event != null) {
                app.database.eventsDao().setCurrentEvent(event.toMainEvent())
                val theme = app.network.themeInfoAsync(event.theme_id ?: 0, event.theme_font_package).result
                if (theme != null) {
                    app.database.currentThemeDao().updateTheme(theme.toCurrentTheme())
                    app.database.currentThemeDao().updateFonts(eventId, theme.extractFonts(eventId))
                }
            }
        }
        if (isNewEvent) {
            fragment.baseActivity?.hideProgress()
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_themeFragment_to_letThePartyBeginFragment, null, null)
        } else {
            fragment.baseActivity?.finishWithProgressHidden()
        }
    } catch (e: Exception) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
        fragment.baseActivity?.hideProgress()
    } finally {
        fragment.isSaving = false
    }
}
