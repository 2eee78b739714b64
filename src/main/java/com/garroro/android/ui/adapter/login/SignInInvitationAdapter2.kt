/*
 * Binds a list of WeddingInvitation records into rows inflated from
 * list_item_sign_in_invitation_wrap. Each row shows the wedding name, a color-tinted swatch, an
 * optional formatted start date, and either a circle-cropped remote image or a placeholder. The
 * accept and decline callbacks are passed to each ClickDeleteViewHolder when it is created. The
 * buttons get listeners built from the holder and the bound item on every bind.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.ClickDeleteViewHolder
import com.garroro.android.ui.viewholders.ItemClickListener
import com.bumptech.glide.Glide
import app.databinding.DashboardHeaderBinding
import com.bumptech.glide.request.RequestOptions
import app.model.WeddingInvitation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SignInInvitationAdapter2(
    var invitations: List<WeddingInvitation>,
    val onAcceptClick: (WeddingInvitation) -> Unit,
    val onDeclineClick: (WeddingInvitation) -> Unit
) : RecyclerView.Adapter<ClickDeleteViewHolder>() {

    override fun getItemCount() = invitations.size

    override fun onBindViewHolder(holder: ClickDeleteViewHolder, position: Int) {
        val item = invitations[position]
        with(holder.binding) {
            val context = name.context

            // A startDate of zero or less counts as no date and hides the field. A positive value
            // is read as epoch milliseconds and formatted as full month name, two-digit day and
            // four-digit year in US English.
            if (item.startDate > 0) {
                date.visibility = View.VISIBLE
                val calendar = Calendar.getInstance().apply { timeInMillis = item.startDate }
                val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
                date.text = dateFormat.format(calendar.time)
            } else {
                date.visibility = View.GONE
            }

            name.text = item.weddingName

            colorView.setColorFilter(item.weddingColor)

            // An empty URL hides the image with INVISIBLE, so it still holds its space, and shows
            // the placeholder instead. A non-empty URL is loaded by Glide with a circle crop.
            if (item.imageUrl.isEmpty()) {
                image.visibility = View.INVISIBLE
                placeholderImage.visibility = View.VISIBLE
            } else {
                image.visibility = View.VISIBLE
                placeholderImage.visibility = View.GONE
                Glide.with(context).load(item.imageUrl).apply(RequestOptions.circleCropTransform()).into(image)
            }

            // Listeners are set again on each bind so that a recycled holder does not keep the
            // previous item.
            acceptButton.setOnClickListener(ItemClickListener(holder, item, 3))
            declineButton.setOnClickListener(ActionClickListener(holder, item, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickDeleteViewHolder {
        val binding: DashboardHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_sign_in_invitation_wrap, parent, false
        )
        return ClickDeleteViewHolder(binding, onAcceptClick, onDeclineClick)
    }
}
