/*
 * Keeps a contact binding and the request adapter's action listener for a request row; it defines
 * no binding method of its own.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactBaseBinding
import com.garroro.android.ui.adapter.dashboard.RequestAdapter

class DashboardItemViewHolder3(val binding: ContactBaseBinding, val listener: RequestAdapter.RequestActionListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
