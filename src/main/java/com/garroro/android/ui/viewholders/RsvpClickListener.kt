/*
 * Click handler that sends a new RSVP status for one sub-event's eventId to the holder's listener,
 * chosen from the visibility value captured at construction.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.datalayer.db.dto.SubEvent

class RsvpClickListener(val holder: SubEventRSVPViewHolder, val subEvent: SubEvent, val status: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only View.VISIBLE (0) maps to NONE; INVISIBLE, GONE or any other int yields DECLINED.
        val newStatus = if (status == View.VISIBLE) {
            RSVPStatus.NONE
        } else {
            RSVPStatus.DECLINED
        }
        this@RsvpClickListener.holder.listener.onRsvpStatusChanged(
            this@RsvpClickListener.subEvent.eventId,
            newStatus
        )
    }
}
