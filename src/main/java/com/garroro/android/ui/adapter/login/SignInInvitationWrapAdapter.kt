/*
 * Shows account events only, each with an optional date, a name and an optional image. Row clicks
 * go to an ItemClickListener built on the DashboardHeaderViewHolder, which holds
 * onInvitationClick. The callback's event parameter is non-null here, unlike in
 * SignInInvitationAdapter.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardHeaderBinding
import app.model.EventInAccount
import app.model.WeddingInvitation
import com.garroro.android.util.GlideRequestOptions
import com.garroro.android.R
import com.garroro.android.ui.viewholders.DashboardHeaderViewHolder
import com.garroro.android.ui.viewholders.ItemClickListener
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SignInInvitationWrapAdapter(
    var events: List<EventInAccount>,
    private val onInvitationClick: (event: EventInAccount, invitation: WeddingInvitation?) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DashboardHeaderViewHolder
        val item = events[position]
        val dateString = item.date
        val binding = vh.binding
        // A null or empty date hides the label with GONE. Otherwise the text must be in yyyy-MM-dd
        // form, as parse throws ParseException on text it cannot read, and it is shown with full
        // month name, two-digit day and year in Locale.US.
        if (dateString.isNullOrEmpty()) {
            binding.dateLabel.visibility = View.GONE
        } else {
            binding.dateLabel.visibility = View.VISIBLE

            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString) as Date
            val calendar = Calendar.getInstance().also {
                it.timeInMillis = date.time
            }
            val mmdyyy = SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(
                calendar.time
            )
            binding.dateLabel.text = mmdyyy
        }

        binding.nameLabel.text = item.name
        val url = item.url
        // A null or empty url hides the image view but keeps its space and shows the placeholder.
        // Any other url is loaded by Glide with the shared default options.
        val placeholderVisible = url.isNullOrEmpty()

        with (binding) {
            if (placeholderVisible) {
                imageView.visibility = View.INVISIBLE
                placeholderIcon.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                placeholderIcon.visibility = View.GONE

                Glide.with(imageView.context).load(url)
                    .apply(GlideRequestOptions.defaultOptions())
                    .into(imageView)
            }

            // Set on each bind so a recycled row reports its current event.
            rootLayout.setOnClickListener(
                ItemClickListener(vh, item, 1)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DashboardHeaderBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_sign_in_invitation_wrap, parent, false, null
        )
        return DashboardHeaderViewHolder(binding, onInvitationClick)
    }

}
