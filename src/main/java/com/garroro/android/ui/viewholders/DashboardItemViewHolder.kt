/*
 * Pairs a list-row binding with a callback whose event and invitation arguments may both be null;
 * the holder stores both and does nothing else.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.model.EventInAccount
import app.model.WeddingInvitation

class DashboardItemViewHolder(
    val binding: ListItemBinding,
    val listener: (EventInAccount?, WeddingInvitation?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
