/*
 * Fetches sub-events, then on the main thread navigates to the single sub-event screen when
 * exactly one exists, and otherwise to the sub-events section.
 */
package com.garroro.android.ui.base

import com.garroro.android.R
import com.garroro.android.repo.SubEventsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity.showPushDestination() {
    val subEventsCount = SubEventsRepository.fetchSubEvents()
    withContext(Dispatchers.Main) {
        if (subEventsCount == 1)
            navController.navigate(R.id.action_global_subEventFragment, null, null)
        else navController.navigate(R.id.action_global_subEventsSectionFragment, null, null)
    }
}
