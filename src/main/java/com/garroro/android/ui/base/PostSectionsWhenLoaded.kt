/*
 * Polls every millisecond until guests are loaded, then queues a menu update on the list view.
 */
package com.garroro.android.ui.base

import kotlinx.coroutines.delay
import app.model.Section
import kotlin.jvm.internal.Ref

suspend fun BaseActivity.postSectionsWhenLoaded(list: Ref.ObjectRef<List<Section>>) {
    while (!isGuestsLoaded) {
        delay(1)
    }

    // A null or empty list posts nothing.
    if (list.element?.isNotEmpty() == true)
        binding.recyclerList.post(MenuUpdateTask(this, list))
}
