/*
 * Shows EventType names through a ListAdapter, so the data comes from submitList and is diffed by
 * EventTypeDiffCallback rather than held in a field here. The onItemClick lambda is not called in
 * this file. It is handed to each EventTypeViewHolder, and the root view's click goes to a
 * ClickRouter built on that holder.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NameItemBinding
import diff.EventTypeDiffCallback
import app.model.EventType
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import eventtype.EventTypeViewHolder

class EventTypeAdapter(
    private val onItemClick: (value: Int) -> Unit,
): ListAdapter<EventType, RecyclerView.ViewHolder>(EventTypeDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EventTypeViewHolder
        val item = getItem(position)

        vh.binding.name.setText(item.name)
        vh.binding.root.setOnClickListener(ClickRouter(vh, 15))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<NameItemBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_event_type, parent, false, null
        )
        return EventTypeViewHolder(binding, onItemClick)
    }

}
