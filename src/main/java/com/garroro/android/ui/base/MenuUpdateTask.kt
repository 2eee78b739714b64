/*
 * Swaps the activity adapter's items for the list held in the shared reference, then redraws the
 * whole list.
 */
package com.garroro.android.ui.base

import app.model.Section
import kotlin.jvm.internal.Ref

class MenuUpdateTask(val activity: BaseActivity, val listRef: Ref.ObjectRef<out List<Section>>) : Runnable {
    override fun run() {
        activity.adapter.apply {
            items = listRef.element
            notifyDataSetChanged()
        }
    }
}
