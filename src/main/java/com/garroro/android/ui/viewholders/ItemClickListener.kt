/*
 * Routes a click on a list row to one holder's listener, chosen by kind, with item cast to that
 * branch's model type. Kinds 0 and 8 open a URL: 0 builds a Google Maps search from a sub-event's
 * venue and address, and 8 passes a location widget's url. The other kinds forward the item,
 * sometimes with the holder's adapter position, to an edit, remove, delete or selection callback.
 * holder and item must match the casts of their kind, or the click throws ClassCastException.
 */
package com.garroro.android.ui.viewholders

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.model.EventInAccount
import app.model.GuestBook
import app.model.KeyGroup
import app.model.Story
import app.model.SubEventDetails
import app.model.WeddingInvitation

class ItemClickListener(val holder: RecyclerView.ViewHolder, val item: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val headerHolder = holder as WidgetSubEventHeaderViewHolder
                val subEvent = item as SubEvent
                val listener = headerHolder.listener

                // Builds the map search query from the venue and address parts
                val addressBuilder = StringBuilder(subEvent.venue ?: "")
                // A null venue gives an empty builder and, being empty, no space after it.
                if (!TextUtils.isEmpty(subEvent.venue)) {
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressLine1)) {
                    addressBuilder.append(subEvent.addressLine1)
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressLine2)) {
                    addressBuilder.append(subEvent.addressLine2)
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressCity)) {
                    addressBuilder.append(subEvent.addressCity)
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressState)) {
                    addressBuilder.append(subEvent.addressState)
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressZip)) {
                    addressBuilder.append(subEvent.addressZip)
                    addressBuilder.append(" ")
                }
                if (!TextUtils.isEmpty(subEvent.addressCountry)) {
                    addressBuilder.append(subEvent.addressCountry)
                    addressBuilder.append(" ")
                }
                listener.openUrl("https://www.google.com/maps?q=${Uri.encode(addressBuilder.toString())}")
            }

            1 -> {
                val headerHolder = holder as DashboardHeaderViewHolder
                val account = item as EventInAccount
                // The second argument to the header listener is always null here.
                headerHolder.listener.invoke(account, null)
            }

            2 -> {
                val guestBookHolder = holder as GuestBookViewHolder
                guestBookHolder.listener.onEdit(item as GuestBook)
            }

            3 -> {
                val deleteHolder = holder as ClickDeleteViewHolder
                deleteHolder.deleteListener.invoke(item as WeddingInvitation)
            }

            4 -> {
                val fieldHolder = holder as EditorFieldViewHolder
                // adapterPosition is read at click time, so it reflects moves since binding, and
                // it is RecyclerView.NO_POSITION (-1) if the row is already being removed.
                fieldHolder.listener.onKeyGroupRemoved(item as KeyGroup, fieldHolder.adapterPosition)
            }

            5 -> {
                val headerHolder = holder as DashboardHeaderViewHolder2
                headerHolder.listener.onSubEventClicked(item as SubEventDetails)
            }

            6 -> {
                val typefaceHolder = holder as TypefaceItemViewHolder
                typefaceHolder.listener.onStoryClick(item as Story)
            }

            7 -> {
                val storyHolder = holder as StoryViewHolder
                // The holder here is a StoryViewHolder, but item is cast to SubEvent, whose
                // listener takes the sub-event and the current position.
                storyHolder.listener.onItemRemoved(item as SubEvent, storyHolder.adapterPosition)
            }

            8 -> {
                val locationHolder = holder as WidgetLocationViewHolder
                val widget = item as WidgetsWithGallery
                // A null url is passed as an empty string.
                locationHolder.listener.openUrl(widget.widgets.url ?: "")

            }

            else -> {
                val galleryHolder = holder as WidgetGalleryViewHolder2
                val widget = item as WidgetsWithGallery
                // Any kind above 8 or below 0 lands here, passing the gallery widget and its
                // current position to the holder's selection lambda.
                galleryHolder.onItemSelected.invoke(widget, galleryHolder.adapterPosition)
            }
        }
    }

}
