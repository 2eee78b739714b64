/*
 * Sends a modify request for every selected section and waits for them all, then reloads sections
 * from the network and either advances the wizard stage or shows a network-error dialog.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.R
import com.garroro.android.repo.SectionsRepository
import app.ui.AlertBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.loadSections(fragment: WizardFragment) {
    val jobs = mutableListOf<Deferred<*>>()
    // one request per selected section, spaced 50 ms apart
    for (id in fragment.sectionsAdapter.selectedIds) {
        jobs.add(async { fragment.sendModifyAsync(id) })
        delay(50)
    }
    // A failed request throws here, so the reload and the stage change are skipped.
    for (job in jobs) job.await()
    SectionsRepository.loadFromNet()
    if (fragment.sectionsChanged) {
        fragment.changeStage(fragment.stage + 1, true)
    } else
    
    
    fragment.baseActivity?.let {
        AlertBuilder(it).apply {
            negativeText = it.getString(android.R.string.ok)
            title = it.getString(R.string.network_error)
        }.create().show()
    }
}
