/*
 * Turns row actions reported by StoryViewHolder into updates of SubEventsAdapter's list and calls
 * to the adapter's listeners.
 */
package com.garroro.android.ui.adapter.dashboard

import com.garroro.android.ui.viewholders.StoryViewHolder
import com.garroro.datalayer.db.dto.SubEvent

class SubEventActionBridge(private val adapter: SubEventsAdapter) :
    SubEventsAdapter.SubEventActionListener {
    override fun onItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
        adapter.orderListener.onOrderChanged(adapter.subEvents)
    }

    override fun onItemRemoved(subEvent: SubEvent, position: Int) {
        // The listener hears of the deletion first. The item is then removed at position, which
        // must be a valid index, and the row is animated out.
        adapter.actionListener.onItemDeleted(subEvent)
        adapter.subEvents.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun onItemClicked(holder: StoryViewHolder) {
        adapter.holderClickListener(holder)
    }

    override fun onItemSelected(subEvent: SubEvent) {
        adapter.actionListener.onVisibilityToggled(subEvent)
    }
}
