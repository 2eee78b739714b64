/*
 * Writes the saved invite back into the activity-scoped PhotoViewModel as source, then hides
 * progress and calls finishWithProgressHidden on the activity.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.ViewModelProvider
import com.garroro.android.ui.viewmodels.PhotoViewModel

internal class SendChangesUiAction(private val fragment: InviteEditFragment) {

    suspend fun run() {
        val viewModel = ViewModelProvider(fragment.baseActivity!!)[PhotoViewModel::class.java]
        viewModel.source = fragment.invite

        fragment.baseActivity?.hideProgress()
        fragment.baseActivity?.finishWithProgressHidden()
    }
}
