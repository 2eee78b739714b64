/*
 * Lists invites, each row showing its title and a formatted view count. A row has two click paths:
 * the callback given to each view holder when it is created, and a DashboardBindClickListener set
 * on the root view at every bind. The list is replaced only as a whole, through updateItems.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.SelectableItemViewHolder
import app.databinding.TwoTextBinding2 as ListItemInviteBinding
import app.model.Invite

class InviteAdapter(
    val clickCallback: (Invite) -> Unit,
    invites: List<Invite>
): RecyclerView.Adapter<SelectableItemViewHolder>() {
    var invites: List<Invite> = invites

    override fun getItemCount(): Int = invites.size

    override fun onBindViewHolder(holder: SelectableItemViewHolder, position: Int) {
        val item = invites[position]
        with (holder.binding) {
            primaryText.setText(item.title)
            secondaryText.text = secondaryText.context.getString(R.string.views, item.views)
            root.setOnClickListener(DashboardBindClickListener(9, holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItemViewHolder {
        val binding: ListItemInviteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_invite, parent, false
        )
        return SelectableItemViewHolder(binding, clickCallback)
    }

    /** Replaces the shown invites and redraws the list (InvitesFragment observes the invites table). */
    fun updateItems(items: List<Invite>) {
        invites = items
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
