/*
 * Holds a dashboard header binding with separate click and delete callbacks, each taking a
 * WeddingInvitation; it binds nothing itself.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardHeaderBinding
import app.model.WeddingInvitation

class ClickDeleteViewHolder(
    val binding: DashboardHeaderBinding,
    val clickListener: (WeddingInvitation) -> Unit,
    val deleteListener: (WeddingInvitation) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        const val VIEW_TYPE = 0
    }

}
