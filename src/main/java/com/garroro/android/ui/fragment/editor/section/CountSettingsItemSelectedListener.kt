/*
 * Shows the fragment's save action and stores the picked count event's id as countdownId, unless
 * the pick matches the main event's current count event.
 */
package com.garroro.android.ui.fragment.editor.section

import android.view.View
import android.widget.AdapterView

import com.garroro.datalayer.db.dto.SubEvent

class CountSettingsItemSelectedListener(
    private val frag: CountSettingsFragment,
    private val countEvents: List<SubEvent>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val baseActivity = frag.baseActivity
        // Stays false without an activity or main event, so any pick then counts as a change; with
        // countEventId 7, picking id 7 does nothing and picking id 9 sets countdownId to 9.
        var initialSelection = false
        if (baseActivity != null) {
            val mainEvent = baseActivity.mainEvent
            if (mainEvent != null) {
                val selectedEvent = countEvents[position]
                initialSelection = selectedEvent.id == mainEvent.countEventId
            }
        }
        if (!initialSelection) {
            frag.showSaveAction()
            frag.countdownId = countEvents[position].id
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {}
}
