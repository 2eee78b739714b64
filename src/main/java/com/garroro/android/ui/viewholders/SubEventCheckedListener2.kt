/*
 * Reports each switch change to the holder's access listener as the sub-event's eventId together
 * with the new checked state.
 */
package com.garroro.android.ui.viewholders

import android.widget.CompoundButton
import com.garroro.datalayer.db.dto.SubEvent

class SubEventCheckedListener2(val holder: SubEventViewHolder2, val subEvent: SubEvent) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.listener.onAccessChanged(subEvent.eventId, isChecked)
    }
}
