/*
 * Pairs an event-item binding with a KeyPeopleAdapter.Listener for whoever binds the row; the
 * holder stores both and does nothing else.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBindingBase
import app.ui.adapters.KeyPeopleAdapter

class ListItemViewHolder(val binding: EventItemBindingBase, val listener: KeyPeopleAdapter.Listener) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
