package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import com.garroro.android.upload.UploadResult

internal class SaveSuccessAction(
    private val fragment: InviteEditFragment,
    private val appContext: Context,
    private val result: UploadResult.Success
) {
    /**
     * Passes the upload result on so sendChanges can attach its file name, URL, type and size.
     */
    suspend fun run() {
        fragment.sendChanges(appContext, result)
    }
}
