/*
 * Holds a profile binding and the RSVP group listener for one dashboard list row; it adds no
 * binding logic of its own.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.RsvpGroupAdapter
import app.databinding.ProfileBaseBinding

class DashboardListViewHolder(
    val binding: ProfileBaseBinding,
    val listener: RsvpGroupAdapter.RsvpGroupListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
