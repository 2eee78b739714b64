/*
 * Shows one list that joins account events and invitations, events first. Each row has an optional
 * date, a name and an optional image. Both lists are plain vars whose setters send no notify, so
 * whoever assigns them must notify the adapter. Clicks go to listener objects built on the
 * DashboardItemViewHolder, which carries onInvitationClick.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.model.EventInAccount
import app.model.WeddingInvitation
import com.garroro.android.util.GlideRequestOptions
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.DashboardItemViewHolder
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SignInInvitationAdapter(
    private val onInvitationClick: (event: EventInAccount?, invitation: WeddingInvitation?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var events = listOf<EventInAccount>()
    var invitations = listOf<WeddingInvitation>()

    override fun getItemCount(): Int {
        // With 2 events and 3 invitations the list has 5 rows.
        return events.size + invitations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DashboardItemViewHolder

        // Events come first, invitations follow them
        val isEvent = position >= events.size

        with (vh.binding) {
            // This branch runs for positions at or past events.size, which are invitations; with 2
            // events, position 3 reads invitations[1].
            if (isEvent) {
                val localInvitation = invitations[position - events.size]
                // A startDate of 0 hides the label with GONE. Any other value is read as
                // milliseconds and shown as full month name, two-digit day and year in Locale.US.
                if (localInvitation.startDate != 0L) {
                    titleLabel.visibility = View.VISIBLE
                    val date = Calendar.getInstance().also {
                        it.timeInMillis = localInvitation.startDate
                    }
                    val dateString = SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(date.time)
                    titleLabel.text = dateString
                } else {
                    titleLabel.visibility = View.GONE
                }

                valueLabel.text = localInvitation.weddingName
                val url = localInvitation.imageUrl
                // An empty url shows the placeholder icon and makes the image view INVISIBLE, so
                // it keeps its space. Any other url shows the image view and loads into it with
                // Glide and the shared default options.
                val placeholderVisible = url.isEmpty()

                leadingIcon.run {
                    if (placeholderVisible) {
                        visibility = View.INVISIBLE
                        trailingIcon.visibility = View.VISIBLE
                    } else {
                        visibility = View.VISIBLE
                        trailingIcon.visibility = View.GONE

                        Glide.with(context).load(url)
                            .apply(GlideRequestOptions.defaultOptions())
                            .into(this)
                    }
                }

                // Invitation and event rows get different click listener classes, each given the
                // holder and the item bound here.
                rootLayout.setOnClickListener(
                    DashboardBindClickListener(7, vh, localInvitation)
                )
            } else {
                val event = events[position]
                val dateString = event.date
                // A null or empty date hides the label. Otherwise the text must match yyyy-MM-dd,
                // since SimpleDateFormat.parse throws ParseException on text it cannot read, and
                // it is shown in the same form as invitation dates.
                if (dateString.isNullOrEmpty()) {
                    titleLabel.visibility = View.GONE
                } else {
                    titleLabel.visibility = View.VISIBLE

                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .parse(dateString) as Date
                    val calendar = Calendar.getInstance().also {
                        it.timeInMillis = date.time
                    }
                    val mmdyyy = SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(
                        calendar.time
                    )
                    titleLabel.text = mmdyyy
                }

                valueLabel.text = event.name
                val url = event.url
                // This url may be null, unlike the invitation's, so the check is isNullOrEmpty.
                val placeholderVisible = url.isNullOrEmpty()

                leadingIcon.run {
                    if (placeholderVisible) {
                        visibility = View.INVISIBLE
                        trailingIcon.visibility = View.VISIBLE
                    } else {
                        visibility = View.VISIBLE
                        trailingIcon.visibility = View.GONE

                        Glide.with(context).load(url)
                            .apply(GlideRequestOptions.defaultOptions())
                            .into(this)
                    }
                }

                rootLayout.setOnClickListener(
                    ClickDispatcher(4, vh, event)
                )
            }
        }
    }

    /**
     * All rows share one layout and holder type, since getItemViewType is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_sign_in_invitation, parent, false, null
        )
        return DashboardItemViewHolder(binding, onInvitationClick)
    }
}
