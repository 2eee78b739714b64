package com.garroro.android.ui.fragment.dashboard

import android.content.DialogInterface
import com.garroro.android.R
import com.garroro.datalayer.db.dto.SubEvent

/**
 * Sub-event chooser of the RSVP guest list: the picked row (same filtered list as the dialog's
 * adapter) becomes the fragment's sub-event, the header shows its name and the stats reload.
 */
class SubEventPickerListener(
    private val fragment: RSVPGuestsFragment,
    private val subEvents: List<SubEvent>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val subEvent = subEvents[which]
        fragment.subEventId = subEvent.id
        fragment.binding.headerView.text = fragment.getString(R.string.sub_event_guests, subEvent.name)
        fragment.loadGuestStats()
    }
}
