/*
 * A second kind-dispatched click listener. Each kind casts target and data to fixed types and
 * forwards the click to that holder's listener; kind 3 also changes the item itself. A mismatched
 * kind and argument types throw ClassCastException at click time.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.model.GalleryItem
import app.model.EventToast
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery

// kind selects which holder type and item type a click belongs to
class MultiClickListener(val kind: Int, val target: Any, val data: Any) : View.OnClickListener {
    /**
     * This constructor fixes kind 3 for a StoryViewHolder, so the RSVP toggle is always paired
     * with its matching kind.
     */
    constructor (data: SubEvent, target: StoryViewHolder) : this(3, target, data)

    override fun onClick(v: View) {
        when (kind) {
            // A missing URL is passed on as an empty string rather than skipped.
            0 -> {
                ((target) as WidgetSubEventHeaderViewHolder).listener.onLinkClicked((data as SubEvent).url ?: "")
            }

            1 -> {
                (target as GalleryItemViewHolder).listener.onGalleryItemClick((data as GalleryItem))
            }

            // Always reports MAYBE; the event's current status is not consulted.
            2 -> {
                (target as SubEventRSVPViewHolder).listener.onRsvpStatusChanged((data as SubEvent).eventId, RSVPStatus.MAYBE)
            }

            3 -> {
                val item = (data as SubEvent)
                val holder = (target as StoryViewHolder)
                // Flips the flag in place on the SubEvent (true becomes false and back), then asks
                // the listener to refresh that adapter position.
                item.isRsvp = !item.isRsvp
                holder.listener.onItemChanged(holder.adapterPosition)
            }

            4 -> {
                val eventToastListener = (target as ListenerViewHolder3).listener
                val eventToast = data as EventToast
                eventToastListener(eventToast)
            }

            else -> {
                // As in EventClickListener kind 6, data is the holder and target is the widget.
                val webLink = (data as WidgetTextViewHolder)
                val widget = (target as WidgetsWithGallery)

                // linkInstance wins over linkDefault; when both are null nothing is opened.
                val url = widget.widgets.linkInstance ?: widget.widgets.linkDefault
                url?.let { webLink.listener.onLinkClicked(it) }
            }
        }
    }
}
