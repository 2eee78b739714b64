/*
 * Routes one click to the listener of a particular view holder type, chosen by actionType. Both
 * holder and data are cast to the types that branch expects, so a mismatched pairing throws
 * ClassCastException only when the click happens.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.SubEvent
import app.model.EventToast
import app.model.KeyPerson
import app.model.RsvpWidget

class ClickActionListener(
    val holder: RecyclerView.ViewHolder, val data: Any, val actionType: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // Any actionType other than 0 to 4 falls through to the editor widget removal branch.
        when (actionType) {
            0 -> (holder as WidgetSubEventHeaderViewHolder).listener.onHeaderClick()

            // adapterPosition is read at click time, so it gives the holder's current position, or
            // NO_POSITION if the item is no longer in the adapter.
            1 -> (holder as GalleryItemViewHolder2).apply {
                listener.onChoiceRemoved(
                    adapterPosition,
                    (data as RSVPWidgetChoice).id
                )
            }

            2 -> (holder as ListItemViewHolder).listener.onPersonClick((data as KeyPerson))

            3 -> (holder as SubEventRSVPViewHolder).listener.onRsvpStatusChanged(
                (data as SubEvent).eventId,
                RSVPStatus.EMPTY
            )

            4 -> (holder as ListenerViewHolder22).listener((data as EventToast))

            else -> (holder as EditorItemViewHolder2).editorListener.onWidgetRemoved(
                (data as RsvpWidget),
                holder.adapterPosition
            )

        }
    }


}
