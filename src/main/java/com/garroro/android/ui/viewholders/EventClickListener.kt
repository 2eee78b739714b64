/*
 * One click listener is shared by many holders. The kind fixed at construction decides how target
 * and data are cast and which callback receives the clicked item. If kind does not match the real
 * types of target and data, the cast throws ClassCastException when the view is clicked, so
 * callers must pair all three consistently.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.model.EmailTemplate
import app.model.KeyPerson
import app.model.Story
import app.model.RsvpWidget
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.gallery.GalleryImage

// kind selects which holder type and item type a click belongs to
class EventClickListener(val kind: Int, val target: Any, val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val endTime: Long
                val log = (target) as WidgetSubEventHeaderViewHolder
                val item = (data as SubEvent)
                // times are stored in seconds, the listener expects milliseconds
                val startTime = (item.timeStart ?: 0) * 1000L
                // A null end becomes 0 rather than the start time: start 60 with no end gives
                // 60000 and 0.
                endTime = (item.timeEnd ?: 0) * 1000L
                val title = item.name
                log.listener.bindTimes(startTime, endTime, title)
            }

            1 -> {
                val listItemViewHolder = (target as ItemViewHolder)
                val item = data as EmailTemplate
                listItemViewHolder.onItemClick(item)
            }

            2 -> {
                val adapterHolder = (target as GalleryItemViewHolder2Preview)
                val item: GalleryImage = (data) as GalleryImage
                // The position is shifted down by one, so adapter position 3 is reported as index
                // 2 and position 0 as -1.
                adapterHolder.listener.onItemClick(item, adapterHolder.adapterPosition-1)
            }

            3 -> {
                val keyListener = (target as ListItemViewHolder)
                val item: KeyPerson = (data) as KeyPerson
                keyListener.listener.onPersonClick(item)
            }

            4 -> {
                val storyListener = (target as TypefaceItemViewHolder)
                val item: Story = (data) as Story
                storyListener.listener.onStoryEdit(item)
            }

            5 -> {
                val calendarListener: CalendarDayViewHolder = (target as CalendarDayViewHolder)
                val entry: SubEvent = (data) as SubEvent
                // Unlike kind 2, the adapter position is passed unshifted.
                calendarListener.listener.onItemClick(entry, calendarListener.adapterPosition)
            }
            6 -> {
                // Here data is the holder and target is the widget, the reverse of the other
                // kinds.
                val webLink =(data as WidgetTextViewHolder2)
                val widget = (target as WidgetsWithGallery)
                // Nothing happens when the widget has no link.
                widget.widgets.link?.let {
                    webLink.listener.onLinkClicked(it)
                }
            }
            else -> {
                // Every kind other than 0 to 6, negative values included, lands here.
                val itemViewHolder = (target as EditorItemViewHolder2)
                val item: RsvpWidget = (data) as RsvpWidget
                itemViewHolder.editorListener.onWidgetClick(item)
            }
        }
    }
}
