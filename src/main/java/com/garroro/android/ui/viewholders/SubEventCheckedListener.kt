/*
 * Writes the check state into the sub-event's isRsvp before notifying the holder's listener, so
 * the listener receives the already updated object.
 */
package com.garroro.android.ui.viewholders

import android.widget.CompoundButton
import com.garroro.datalayer.db.dto.SubEvent

class SubEventCheckedListener(val subEvent: SubEvent, val holder: SubEventRSVPViewHolder):
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        subEvent.isRsvp = isChecked
        holder.listener.onSubEventSelected(subEvent)
    }
}
