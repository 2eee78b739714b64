/*
 * Shows the guest list with checkboxes, a case-insensitive name filter and dividers that join
 * adjacent rows sharing a positive group id. guests holds the full list and filteredGuests the
 * rows on screen; binding reads only filteredGuests, while the conflict check scans the full list.
 * Each view holder reports to a GuestSelectionBridge rather than to the outer listener, so
 * selections and hasConflict are already updated when the listener is told of a change.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment
import com.garroro.android.ui.viewholders.DashboardViewHolder
import com.garroro.android.ui.viewholders.GuestCheckedChangeListener
import com.bumptech.glide.Glide
import app.databinding.CheckboxRowBinding as ListItemGuestInfoBinding
import java.util.Locale
import app.model.Guest

class GuestListAdapter(
    guests: List<Guest>,
    selectionListener: GuestSelectionListener
) : RecyclerView.Adapter<DashboardViewHolder>() {
    var guests = guests
    /**
     * Keys are guest ids and values are group ids; SparseIntArray.get returns 0 for a missing key,
     * so a guest counts as selected only when its stored value is above 0.
     */
    val selections = SparseIntArray()
    var hasConflict = false
    val listener: GuestSelectionListener = selectionListener
    var filteredGuests = guests

    // Flags a selected guest whose neighbour in the full list belongs to the same group.
    fun updateConflictFlag() {
        hasConflict = false
        // The return inside this inlined lambda leaves updateConflictFlag at the first match.
        // Example: group ids [4, 4, 7] with index 0 selected finds index 1 in group 4 and sets the
        // flag. Unlike the row dividers, a group id of 0 is not excluded here.
        guests.forEachIndexed { i, guest ->
            if (selections.get(guest.id) > 0) {
                val hasPrev = i > 0
                val hasNext = i < guests.size - 1
                if (hasPrev && guests[i - 1].groupId == guest.groupId) {
                    hasConflict = true
                    return
                }
                if (hasNext && guests[i + 1].groupId == guest.groupId) {
                    hasConflict = true
                    return
                }
            }
        }
    }

    fun filter(text: String) {
        filteredGuests = if (text.isEmpty()) {
            guests
        } else {
            // Matches either name as a substring, ignoring case; null names never match. An empty
            // query restores the full list, and every row is redrawn because any row may appear or
            // vanish.
            guests.filter { guest ->
                (guest.firstName?.contains(text, true) == true)
                    || guest.lastName?.contains(text, true) == true
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredGuests.size
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        // firstInGroup is true when the row above shares this row's positive group id, and
        // lastInGroup is true when the row below does. Example: group ids [0, 3, 3] give position
        // 1 only lastInGroup and position 2 only firstInGroup. Both flags use the filtered list,
        // so filtering can change them.
        val firstInGroup = position > 0
                && filteredGuests[position].groupId > 0
                && (filteredGuests[position - 1].groupId == filteredGuests[position].groupId)
        val lastInGroup = position < itemCount - 1
                && filteredGuests[position].groupId > 0
                && (filteredGuests[position + 1].groupId == filteredGuests[position].groupId)

        val guest = filteredGuests[position]
        val selected = selections.get(guest.id) > 0

        with (holder.binding) {

            // The trailing space keeps the string at least one character long, so subSequence(0,
            // 1) cannot fail when both names are null or empty; in that case the badge shows the
            // space.
            val first = (guest.firstName ?: "") + (guest.lastName ?: "") + " "
            titleText.text = first.uppercase(Locale.getDefault()).subSequence(0, 1)

            valueText.text = with (valueText.context) {
                if (guest.isChild) {
                    getString(R.string.format_names_child, guest.firstName ?: "", guest.lastName ?: "")
                } else {
                    getString(R.string.format_names, guest.firstName ?: "", guest.lastName ?: "")
                }
            }

            // The plus-one count is added only on rows whose row above is not in the same group.
            if (guest.plusOne > 0 && !firstInGroup) {
                valueText.text = "${ valueText.text } (+${ guest.plusOne })"
            }

            subtitleText.visibility = if (guest.email.isNullOrEmpty()) View.GONE else View.VISIBLE
            subtitleText.text = guest.email
            labelText.visibility = if (guest.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            labelText.text = guest.phone

            // The separator and arrow appear only for attend codes A, B and W; B and every other
            // code load the last drawable below.
            separatorView.visibility = if (guest.attend == "A" || guest.attend == "B" || guest.attend == "W") {
                View.VISIBLE
            } else View.GONE
            arrowIcon.visibility = if (guest.attend == "A" || guest.attend == "B" || guest.attend == "W") {
                View.VISIBLE
            } else View.GONE
            arrowIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            arrowIcon.run {
                // Drawable resource ids for the attendance states
                val source = if (guest.attend == "A") {
                    2131165335
                } else if (guest.attend == "W") {
                    2131165337
                } else {
                    2131165334
                }
                Glide.with(context).load(source).into(this)
            }

            // Removing the listener first keeps a recycled holder's old listener from firing for
            // the previous guest when isChecked is set for this one.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = selected
            checkBox.setOnCheckedChangeListener(
                GuestCheckedChangeListener(
                    holder,
                    guest
                )
            )

            rootLayout.setOnClickListener(ClickDispatcher(5, holder, guest))

            bottomDivider.visibility = if (firstInGroup) View.VISIBLE else View.GONE
            topDivider.visibility = if (lastInGroup) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val binding: ListItemGuestInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_guest_info, parent, false
        )
        return DashboardViewHolder(binding, GuestSelectionBridge(this))
    }

    interface GuestSelectionListener {
        fun onItemClicked(position: Int)
        fun onSelectionChanged(selections: SparseIntArray, hasConflict: Boolean)
        fun onGuestToggled(id: Int, groupId: Int, toggled: Boolean)
    }
}
