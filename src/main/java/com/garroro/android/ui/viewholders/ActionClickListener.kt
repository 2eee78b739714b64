/*
 * Routes one click to a handler reached through a view holder, with the branch picked by the
 * integer kind. Each branch casts holder and payload to the types that branch expects, then calls
 * that holder's listener or callback with the payload or a value taken from it. Kind, holder class
 * and payload class must agree, or the cast throws ClassCastException.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.GuestBook
import app.model.Notification2
import app.model.Story
import app.model.SubEventDetails
import app.model.WeddingInvitation
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery

/**
 * Forwards a click to the handler of [holder] selected by [kind], passing [payload].
 */
class ActionClickListener(
    val holder: RecyclerView.ViewHolder,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // A missing address phone is passed on as an empty string.
            0 -> {
                (holder as WidgetSubEventHeaderViewHolder).listener.onAddressPhoneClick((payload as SubEvent).addressPhone ?: "")
            }

            1 -> {
                (holder as GuestBookViewHolder).listener.onDelete(payload as GuestBook)
            }

            2 -> {
                (holder as ClickDeleteViewHolder).clickListener(payload as WeddingInvitation)
            }

            3 -> {
                (holder as DashboardHeaderViewHolder2).listener.onSubEventClicked(payload as SubEventDetails)
            }

            // The listener here is nullable, so the click does nothing when it is unset; otherwise
            // true is passed along with the notification id.
            4 -> {
                (holder as DashboardItemViewHolder3).listener?.onRequestAction(
                    (payload as Notification2).id, true
                )
            }

            // adapterPosition is read at click time, so it reflects the item's current place in
            // the list.
            5 -> {
                (holder as EditorItemViewHolder).listener.onStoryRemoved(
                    holder.adapterPosition,
                    payload as Story
                )
            }

            6 -> {
                (holder as SubEventRSVPViewHolder).listener.onRsvpStatusChanged(
                    (payload as SubEvent).eventId,
                    RSVPStatus.ACCEPTED
                )
            }

            7 -> {
                (holder as StoryViewHolder).listener.onItemSelected(payload as SubEvent)
            }

            else -> {
                (holder as WidgetGalleryViewHolder2).onItemClick(payload as WidgetsWithGallery)
            }
        }
    }
}
