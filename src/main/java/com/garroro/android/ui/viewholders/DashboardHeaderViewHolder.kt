/*
 * Pairs the dashboard header binding with a callback that takes an event and a nullable
 * invitation; the holder stores both and never calls the callback.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardHeaderBinding
import app.model.EventInAccount
import app.model.WeddingInvitation

class DashboardHeaderViewHolder(
    val binding: DashboardHeaderBinding,
    val listener: (EventInAccount, WeddingInvitation?) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

}
