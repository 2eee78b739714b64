/*
 * Shows a list of broadcasts with ListAdapter, so list updates are diffed by BroadcastDiffCallback
 * rather than redrawn whole. Each row shows the broadcast body and its creation time. The item
 * click callback given to the constructor is handed to every holder that onCreateViewHolder
 * builds.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.BroadcastViewHolder
import app.databinding.TwoTextBinding3
import diff.BroadcastDiffCallback
import app.model.Broadcast
import java.util.Date

class BroadcastAdapter(
    val onItemClick: (Broadcast) -> Unit
) : ListAdapter<Broadcast, RecyclerView.ViewHolder>(BroadcastDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BroadcastViewHolder
        val broadcast = getItem(position)
        with(viewHolder.binding) {
            titleLabel.text = broadcast.body
            // createTime is read as milliseconds since the epoch, as Date(Long) expects. It is
            // formatted with the date format that all BroadcastViewHolder rows share.
            subtitleLabel.text = BroadcastViewHolder.dateFormat.format(Date(broadcast.createTime))
            root.setOnClickListener(ClickDispatcher(3, viewHolder, broadcast))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TwoTextBinding3 = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_broadcast, parent, false)
        return BroadcastViewHolder(binding, onItemClick)
    }
}
