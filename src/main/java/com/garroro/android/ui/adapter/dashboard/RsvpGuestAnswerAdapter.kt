/*
 * Lists each guest's name followed by a colon, with their answer beside it in a matching color.
 * "Y" and "N" show accepted and declined, and "M" shows maybe only to admins, blank otherwise. Any
 * other value shows nothing in the no-answer color. The context is cast to BaseActivity to read
 * user.isAdmin.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import app.model.GuestAccess
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.ContentViewHolder
import androidx.core.content.ContextCompat

class RsvpGuestAnswerAdapter(private val guests : List<GuestAccess>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return guests.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a ContentViewHolder, so this cast holds for holders
        // this adapter creates.
        holder as ContentViewHolder
        val guest = guests[position]
        with(holder.binding) {

            val context = secondText.context as BaseActivity

            // The first name is preferred, then the last name; a guest with only the last name
            // "Lee" shows "Lee:", and one with neither shows ":".
            secondText.text = (guest.guestFirstName ?: guest.guestLastName ?: "") + ":"
            // Text and color use the same answer codes, so a non-admin seeing "M" gets blank text
            // in the no-answer color, the same as an unknown code.
            firstText.text = when (guest.attend) {
                "Y" -> firstText.context.getString(R.string.button_accepted)
                "N" -> firstText.context.getString(R.string.button_declined)
                "M" -> if (context.user.isAdmin) firstText.context.getString(R.string.maybe_capitalized) else ""
                else -> ""
            }

            firstText.setTextColor(
                when (guest.attend) {
                    "Y" -> ContextCompat.getColor(
                        firstText.context,
                        R.color.admin_rsvp_accepted_color
                    )
                    "N" -> ContextCompat.getColor(
                        firstText.context,
                        R.color.admin_rsvp_declined_color
                    )
                    "M" -> if (context.user.isAdmin) ContextCompat.getColor(
                        firstText.context,
                        R.color.admin_rsvp_maybe_color
                    ) else ContextCompat.getColor(
                        firstText.context,
                        R.color.admin_rsvp_no_answer_color
                    )
                    else -> ContextCompat.getColor(
                        firstText.context,
                        R.color.admin_rsvp_no_answer_color
                    )
                }
            )
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view = DataBindingUtil.inflate<TwoTextBinding>(inflater, R.layout.list_item_rsvp_guest_answer_short, group, false)
        return ContentViewHolder(view)
    }
}
