/*
 * Displays guests as rows, each with a formatted name and an image chosen from the guest's attend
 * code, and gives each row's click to a listener object built at every bind. New data arrives
 * through updateGuests, which compares the old and new lists with DiffUtil so RecyclerView redraws
 * only the rows that changed instead of rebinding everything.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.GalleryViewHolder
import app.databinding.ConstraintImageTextBinding as ListItemGuestBinding
import diff.GuestDiffCallback
import app.model.Guest

class GuestDiffAdapter(
    guests: List<Guest>,
    val listener: GuestClickListener
) : RecyclerView.Adapter<GalleryViewHolder>() {
    var guests = guests

    fun updateGuests(guests: List<Guest>) {
        // The diff has to be computed before the field is reassigned, because the callback needs
        // the old list; dispatching comes afterwards so any rebinds the updates trigger read the
        // new list.
        val diff = DiffUtil.calculateDiff(GuestDiffCallback(this.guests, guests))
        this.guests = guests
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return guests.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val guest = guests[position]
        with (holder.binding) {
            textView.text = with (textView.context) {
                // Null names become empty strings, so the format string always gets two arguments;
                // attend codes other than Y, M and N, including null, get the last image below.
                getString(R.string.format_names, guest.firstName ?: "", guest.lastName ?: "")
            }
            // Drawable resource ids for the RSVP states
            imageView.setImageResource(
                when (guest.attend) {
                    "Y" -> 2131165403
                    "M" -> 2131165401
                    "N" -> 2131165402
                    else -> 2131165400
                }
            )
            root.setOnClickListener(DashboardBindClickListener(8, holder, guest))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding: ListItemGuestBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_guest, parent, false
        )
        return GalleryViewHolder(binding, listener)
    }

    interface GuestClickListener {
        fun onGuestClick(guest: Guest)
    }
}
