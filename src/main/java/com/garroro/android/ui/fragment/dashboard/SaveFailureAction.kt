/*
 * Ends a failed photo upload: hides the activity's progress and shows the failure cause as a long
 * toast.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.Toast
import com.garroro.android.upload.UploadResult

internal class SaveFailureAction(
    private val fragment: InviteEditFragment,
    private val appContext: Context,
    private val result: UploadResult.Failure
) {
    suspend fun run() {
        fragment.baseActivity?.hideProgress()
        Toast.makeText(appContext, result.cause, Toast.LENGTH_LONG).show()
    }
}
