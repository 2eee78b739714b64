package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.GuestRsvpAdapter
import app.databinding.ListHeaderBinding

/**
 * Plain holder that keeps the header binding, the selection listener and the LifecycleOwner reference for its
 * users.
 */
class DashboardItemViewHolder2(
    val binding: ListHeaderBinding,
    val listener: GuestRsvpAdapter.GuestSelectionListener,
    val fragment: androidx.lifecycle.LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
