/*
 * Implements the answer adapter's listener for its view holders. Selection and pending start and
 * end only update RsvpAnswerAdapter fields, which take effect on the next bind. Sub-event clicks
 * pass on to the adapter's listener, and calendar requests go to the hosting BaseActivity with the
 * start converted from seconds to milliseconds.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.ViewGroup
import app.model.GuestAccess
import app.model.SubEventDetails
import com.garroro.android.ui.base.BaseActivity

class RsvpAnswerBridge(private val adapter : RsvpAnswerAdapter, private val parent : ViewGroup) : RsvpAnswerAdapter.RsvpAnswerListener {
    override fun onGuestSelected(guest: GuestAccess, position: Int) {
        adapter.selectedGuest = guest
        adapter.selectedPosition = position
    }

    override fun onSubEventClicked(subEvent: SubEventDetails) {
        adapter.listener.onSubEventClicked(subEvent)
    }

    override fun onSubEventCalendar(subEvent: SubEventDetails) {
        val context = parent.context as BaseActivity
        context.addToCalendar(1000L * (subEvent.subEvent.timeStart ?: 0), 0, subEvent.subEvent.name, subEvent.subEvent.venue)
    }
    override fun onPendingStart() {
        adapter.pendingCount++
    }

    override fun onPendingEnd() {
        adapter.pendingCount--
    }
}
