/*
 * Uploads the fragment's photo, then on Main hands a Success to SaveSuccessAction (and so to
 * sendChanges) or a Failure to SaveFailureAction.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import com.garroro.android.MainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.garroro.android.upload.UploadResult

internal class SaveClickAction(
    private val fragment: InviteEditFragment,
    private val appContext: Context
) {
    suspend fun run() {
        // photo must be non-null here. A result that is neither Success nor Failure runs neither
        // action.
        val result = MainApp.instance.photoController.uploadBitmap(fragment.photo!!)

        if (result is UploadResult.Success) {
            withContext(Dispatchers.Main) {
                SaveSuccessAction(fragment, appContext, result).run()
            }
        } else if (result is UploadResult.Failure) {
            withContext(Dispatchers.Main) {
                SaveFailureAction(fragment, appContext, result).run()
            }
        }
    }
}
