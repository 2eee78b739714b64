/*
 * Sends the text typed into an RSVP widget row to RSVPsRepository as a reply, keyed by that row's
 * parentId, guestId and id.
 */
package com.garroro.android.ui.adapter.dashboard

import com.garroro.android.repo.RSVPsRepository

internal class RsvpWidgetTextListener(private val adapter: RSVPWidgetsAdapter) : (String, Int) -> Unit {
    override fun invoke(text: String, position: Int) {
        val widget = adapter.items.get(position)
        RSVPsRepository.responseRSVPMessage(widget.parentId, widget.guestId, widget.id, text)
    }
}
