/*
 * Binds one dashboard header row per sub-event, showing its date, start time, name, address, a
 * calendar icon and two nested lists. Both lists are built from the sub-event's guests after
 * filtering them to this adapter's groupId. A row gets the full bindItem layout only when
 * pendingCount equals the item count or the row is selectedPosition; every other row gets
 * resetLayout. Each view holder receives its own RsvpAnswerBridge, which writes selection and
 * pending counts back into this adapter's fields and forwards sub-event clicks to listener.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Color
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventDetailsBinding3 as EventDetailsBinding
import app.model.GuestAccess
import app.model.SubEventDetails
import com.garroro.android.R
import com.garroro.android.formatDate
import com.garroro.android.getMediumDateHint
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.RsvpAndThemeClickListener
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.DashboardHeaderViewHolder2 as DashboardHeaderViewHolder
import com.garroro.android.ui.viewholders.DashboardItemClickAdapter
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.PriorityComparator
import com.garroro.datalayer.enums.FontTypes
import java.util.Date
import java.util.Locale

class RsvpAnswerAdapter(
    var items : List<SubEventDetails>,
    private val groupId : Int,
    val listener : RsvpAnswerListener,
    private val fragment: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Callbacks a view holder reports through; RsvpAnswerBridge implements them and counts
     * onPendingStart up and onPendingEnd down in pendingCount.
     */
    interface RsvpAnswerListener {
        fun onGuestSelected(guest : GuestAccess, position: Int)
        fun onSubEventClicked(subEvent : SubEventDetails)
        fun onSubEventCalendar(subEvent: SubEventDetails)
        fun onPendingStart()
        fun onPendingEnd()
    }


    var selectedGuest : GuestAccess? = null
    /**
     * Written by RsvpAnswerBridge.onGuestSelected and cleared at the end of every bind, so a
     * selection only takes effect if the selected row is the next one bound.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * When this equals items.size every row is fully bound; for example, with 3 items and a count
     * of 2, only the row at selectedPosition gets bindItem.
     */
    var pendingCount = 0

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DashboardHeaderViewHolder
        val listItem = items[position]

        val isFullListAllowed = pendingCount == items.size
        val isFurtherThanOne = isFullListAllowed || (selectedPosition == position)
        // True only for the last row, which gets extra bottom padding further down.
        val isFurtherThanTwo = (items.size - 1 == position)

        with(holder.binding) {

            val context = titleView.context as BaseActivity
            val date = getMediumDateHint()
            // The sorted order drives the names loop and both nested lists alike.
            val guests = listItem.guests.sortedWith(PriorityComparator())

            if (isFurtherThanOne) {
                holder.bindItem(listItem)
            }
            else {
                holder.resetLayout()
            }

            // Start times are in seconds and a null start counts as 0; a value of 0 or less hides
            // the subtitle, keeping its space, and later disables the calendar icon.
            val timeStart = listItem.subEvent.timeStart ?: 0
            subtitleView.let {

                when {

                    timeStart > 0 -> {
                        it.text = formatDate(
                                date,
                                Date(timeStart.times(1000L)),
                                listItem.subEvent.timezone,
                                it.context).uppercase(Locale.getDefault())
                        it.isVisible = true
                    }

                    else -> {
                        it.isInvisible = true
                    }
                }
            }

            var names = ""
            val guestGroupId = groupId
            val itemsList = guests.filter { it.groupId == guestGroupId }

            for (guest in itemsList) {

                // only "x" answers, and "M" answers for non-admins, are named here
                if (guest.attend != "x" && (guest.attend != "M" || context.user.isAdmin)) {
                    continue
                }

                // With exactly one matching guest this keeps the two-line prompt naming that
                // guest; a second match overwrites it with the generic prompt, and no match leaves
                // the count text empty.
                names = if (names.isEmpty()) {
                    countView.context.getString(R.string.please_rsvp_two_lines, guest.guestFirstName ?: guest.guestLastName ?: "" )
                } else {
                    countView.context.getString( R.string.please_rsvp)
                }
            }

            //add the rsvp answers
            with(listView) {
                val lineManager = LinearLayoutManager( this.context )
                layoutManager = lineManager
                // This is the complement of the names loop within the group: answered guests, plus
                // "M" answers only when the user is an admin.
                val rsvpItems = guests.filter { it.groupId == guestGroupId && it.attend != "x" && (it.attend != "M" || context.user.isAdmin == true) }
                adapter = RsvpGuestAnswerAdapter(rsvpItems)
            }

            //add the invitees
            with(detailList) {

                val manager = LinearLayoutManager( this.context )
                this.layoutManager = manager
                this.adapter = null
                val items = guests.filter { item -> item.groupId == guestGroupId }

                // The invitee list gets every guest in the group, whatever their answer.
                this.adapter = GuestRsvpAdapter(items, DashboardItemClickAdapter(holder), fragment = holder.fragment)
                val anAdapter = this.adapter
                if ( anAdapter != null ) {
                    anAdapter.notifyDataSetChanged()
                }
            }

            countView.text = names

            // first throws NoSuchElementException if the activity holds no entry of the SUB_SMALL
            // type, so none of the text, colors or click handlers below are set in that case.
            context.guests.first { item -> item.type == FontTypes.SUB_SMALL.type }.let { font ->

                bodyText.setFont(font)
                bodyText.setTxt( listItem.subEvent.name )

                footerView.let { text ->
                    val timestamp = listItem.subEvent.timeStart ?: 0
                    // The pattern follows the device's 12- or 24-hour setting, and the time is
                    // formatted in the sub-event's own timezone.
                    val formatter = if ( DateFormat.is24HourFormat(text.context )) "HH:mm" else "h:mm a"
                    text.text = formatDate(formatter, Date(timestamp.times(1000L)), listItem.subEvent.timezone,text.context )
                }

                titleView.let {
                    it.text = listItem.subEvent.formatAddress()
                }

                val accentColor = context.guestStats.accentColor
                divider.setBackgroundColor(accentColor)
                val addToCalendarIsEnabled = timeStart > 0

                iconView.apply {
                    isEnabled = addToCalendarIsEnabled
                }

                val itemClickListener = RsvpAndThemeClickListener(1, this, holder, listItem)
                this.container.setOnClickListener(itemClickListener)
                if (isFurtherThanTwo) {
                    // Padding of 62dp is converted to pixels, and the else branch resets it to
                    // zero because holders are recycled and would otherwise keep the last row's
                    // padding.
                    this.container.setPadding(0,0,0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62F, this.container.context.resources.displayMetrics).toInt())
                }
                else {
                    this.container.setPadding(0,0,0,0)
                }

                iconView.apply {
                    setOnClickListener(ItemClickListener(holder, listItem, 5))
                }

                actionText.apply {
                    // The action text is hidden on every bind even though it still receives a
                    // click listener.
                    visibility = View.GONE
                    setOnClickListener(ActionClickListener(holder, listItem, 3))
                }

                // Colors are forced to black on every bind so that recycled holders never keep
                // other styling.
                iconView.setColorFilter(Color.BLACK)
                iconView.refreshDrawableState()

                subtitleView.setTextColor(Color.BLACK)
                footerView.setTextColor(Color.BLACK)
                titleView.setTextColor(Color.BLACK)
                bodyText.setTextColor(Color.BLACK)
            }

            selectedPosition = RecyclerView.NO_POSITION
        }
    }


    /**
     * Each holder gets its own bridge tied to this adapter and the parent, whose context the
     * bridge casts to BaseActivity for calendar requests.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val bind = DataBindingUtil.inflate<EventDetailsBinding>(inflater, R.layout.list_item_rsvp_answer, group, false)
        val callback = RsvpAnswerBridge(this, group)
        return DashboardHeaderViewHolder(bind, groupId, callback, fragment)
    }
}
