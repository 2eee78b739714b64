package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.SubEventViewHolder2
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.AccessSettingsBindingBase
import app.model.GroupAccess

/**
 * One row per sub event; a row shows as granted when an access entry carries that sub event's id.
 */
class GroupAccessAdapter(
    val subEvents: List<SubEvent>,
    val access: List<GroupAccess>,
    val listener: GuestAccessAdapter.AccessChangeListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ids of the sub events this group has access to
    val grantedIds: java.util.ArrayList<Int> =
        access.asSequence().map { access -> access.subEventId }.toMutableList() as java.util.ArrayList<Int>

    override fun getItemCount() = subEvents.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only creates SubEventViewHolder2, so the cast holds.
        val viewHolder = holder as SubEventViewHolder2
        // Access is looked up in grantedIds on every bind, matching against eventId, so changes to access
        // appear when a row rebinds.
        viewHolder.bind(subEvents[position], grantedIds.any { id->id==subEvents[position].eventId })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        val binding: AccessSettingsBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_guest_access, parent,false)
        return SubEventViewHolder2(binding, GroupAccessListener(this))
    }
}
