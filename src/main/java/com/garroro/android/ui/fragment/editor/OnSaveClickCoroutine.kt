/*
 * Saves the editor's changes by starting all network updates on the IO dispatcher at once, then
 * awaiting them before reloading sections and sub-events from the network. Each helper clears
 * enabled on failure instead of throwing. So enabled, read only after every await, tells whether
 * all requests succeeded.
 */
package com.garroro.android.ui.fragment.editor

import app.ui.AlertBuilder
import com.garroro.android.R
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.SubEventsRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun EditSubEventFragment.onSaveClickCoroutine() {
    val defers = mutableListOf<Deferred<Unit>>()
    val subEventModParams = GlobalScope.async(Dispatchers.IO) {
        subEventModifyAsync()
    }
    val sectionModParams = GlobalScope.async(Dispatchers.IO) {
        sectionModifyAsync()
    }
    val eventModParams = GlobalScope.async(
        Dispatchers.IO
    ) { eventModifyAsync() }
    var index = 0
    for (widget in widgets) {
        // Each widget's position is its index in widgets, so the third widget is sent
        // as position 2.
        val i = index++
        defers += GlobalScope.async(
            Dispatchers.IO
        ) { sendModifyAsync(widget, i) }
        // The 50 ms pause only staggers when each widget request starts; the requests still
        // overlap, since none is awaited inside this loop.
        delay(50)
    }
    for (widget in widgetList) {
        defers += GlobalScope.async(
            Dispatchers.IO
        ) { sendRemoveAsync(widget) }
    }

    for (defer in defers) {
        defer.await()
    }
    subEventModParams.await()
    sectionModParams.await()
    eventModParams.await()
    SectionsRepository.loadFromNet()
    SubEventsRepository.loadFromNet()

    baseActivity?.hideProgress()
    // If any request failed, a network error alert is shown. Otherwise, pending changes clear
    // hasChanges and reset the toolbar, and no changes finish the activity.
    if (enabled) {
        if (hasChanges) {
            hasChanges = false
            resetToolbar()
        } else {
            baseActivity?.finishWithProgressHidden()
        }
    } else {
        baseActivity?.let { activity ->
            AlertBuilder(activity).apply {
                negativeText = activity.getString(android.R.string.ok)
                title = activity.getString(R.string.network_error)
                create().show()
            }
        }
    }
}
