/*
 * Shows one row per GuestSession with a caption, an event-count subtitle and a round avatar. A
 * groupId of -1 marks a plus-one entry: its caption is a pluralized guest count and its avatar
 * shows that count in white on black. Every other row shows the guest's name and its uppercase
 * first letter on a white avatar. Row clicks go to a DashboardClickListener, and the
 * RsvpGroupListener is only handed to each DashboardListViewHolder.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBaseBinding
import app.model.GuestSession
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.viewholders.DashboardListViewHolder
import androidx.core.content.ContextCompat
import java.util.Locale

class RsvpGroupAdapter(var items : List<GuestSession>,
                       private val listener : RsvpGroupListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{


    interface RsvpGroupListener {
        fun onGroupSelected()
        fun onGroupDismissed()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DashboardListViewHolder
        val listItem = items[position]
        with(holder.binding) {
            val context = captionView.context

            // plusOne is passed twice, once to pick the plural form and once to fill the
            // placeholder; for example, 2 selects the plural form and prints 2.
            if (listItem.guest.groupId == -1) {
                captionView.text = context.resources.getQuantityString(
                    R.plurals.rsvp_plus_additional_guests,
                    listItem.guest.plusOne,
                    listItem.guest.plusOne
                )
            } else {
                captionView.text = context.getString(
                    R.string.format_names,
                    listItem.guest.firstName ?: "",
                    listItem.guest.lastName ?: ""
                )
            }

            subtitleView.apply {
                // The count text is set even when the subtitle is hidden for an empty access list.
                isVisible = !listItem.access.isEmpty()
                text = context.resources.getQuantityString(
                    R.plurals.events_count,
                    listItem.access.size,
                    listItem.access.size)
            }

            // Both branches set the text color, avatar tint and text size so that a recycled
            // holder never keeps the other branch's styling.
            if ( listItem.guest.groupId == -1 ) {
                val text = context.getString(R.string.rsvp_group_format, listItem.guest.plusOne.toString())
                titleView.text = text

                titleView.setTextColor(Color.WHITE)
                iconView.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                // setTextSize(float) takes scaled pixels, so both sizes follow the user's font
                // scale.
                titleView.textSize = 25F

            }
            else {
                // The trailing space guarantees at least one character, so subSequence(0, 1)
                // cannot throw; an empty caption yields a blank initial, while a caption starting
                // with "anna" yields "A".
                val initials = captionView.text.toString() + " "
                val f = initials.uppercase(Locale.getDefault()).subSequence(0, 1)
                titleView.text = f
                titleView.setTextColor(ContextCompat.getColor(context, R.color.text_on_white_avatar))
                titleView.textSize = 30F
                iconView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            }

            iconView.refreshDrawableState()
            val itemClickListener = DashboardClickListener(5, listItem, holder)
            container.setOnClickListener(itemClickListener)
        }
    }


    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val bind = DataBindingUtil.inflate<ProfileBaseBinding>(inflater, R.layout.list_item_rsvp_group, group, false)
        return DashboardListViewHolder(bind, listener)
    }
}
