/*
 * Binds one row per sub event in a guest's access settings, and marks a row as granted when its
 * eventId is in grantedIds. Each row is inflated into a SubEventViewHolder2 and given a
 * GuestAccessListener built on this adapter, so it can reach the public grantedIds and listener.
 * AccessChangeListener is the callback contract for access changes.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.SubEventViewHolder2
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.AccessSettingsBindingBase
import app.model.GuestAccess

class GuestAccessAdapter(
    val subEvents: List<SubEvent>,
    val access: List<GuestAccess>,
    val listener: AccessChangeListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ids of the sub events this guest has access to
    val grantedIds: java.util.ArrayList<Int> =
        access.asSequence().map { access -> access.subEventId }.toMutableList() as java.util.ArrayList<Int>

    /**
     * The row count follows subEvents, so access entries with no matching sub event add no rows.
     */
    override fun getItemCount() = subEvents.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubEventViewHolder2
        // The match against eventId is rechecked in grantedIds on each bind, so toggles survive recycling.
        viewHolder.bind(subEvents[position], grantedIds.any { id->id==subEvents[position].eventId })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        val binding: AccessSettingsBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_guest_access, parent,false)
        // Every holder gets its own listener instance, each holding this same adapter.
        return SubEventViewHolder2(binding, GuestAccessListener(this))
    }

    interface AccessChangeListener {
        /**
         * Reports a single sub event being granted or revoked.
         */
        fun onAccessChanged(subEventId:Int, access:Boolean)
        /**
         * The list is nullable, so a receiver must handle null as well as an empty selection.
         */
        fun onSelectionChanged(list: ArrayList<Int>?)
    }
}
