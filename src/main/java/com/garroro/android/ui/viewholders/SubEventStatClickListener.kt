/*
 * Changes the guest statistics filters when a sub-event stat is clicked.
 */
package com.garroro.android.ui.viewholders

import android.content.Context
import android.view.View
import app.model.GuestFilter
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.datalayer.db.dto.SubEvent

class SubEventStatClickListener(
    val isGroupedView: Boolean,
    val context: Context,
    val subEvent: SubEvent
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val eventId = subEvent.eventId
        val eventName = subEvent.name
        // In the grouped view the click removes the sub-event's filter; otherwise it adds it. Both
        // paths build the same GuestFilter from the event id, the localised by_sub_event label and
        // the sub-event name.
        if (isGroupedView) {
            GuestsStatRepository.removeFilter(
                GuestFilter(
                    eventId,
                    context.getString(R.string.by_sub_event), eventName
                )
            )
        } else {
            GuestsStatRepository.addFilter(
                GuestFilter(
                    eventId,
                    context.getString(R.string.by_sub_event), eventName
                )
            )
        }
    }
}
