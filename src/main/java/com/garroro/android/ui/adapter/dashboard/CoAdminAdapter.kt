/*
 * Lists co-admins with name, email, role and a colored status, and diffs updates through
 * CoAdminDiffCallback. onCreateViewHolder inflates the co-admin row and passes the click callback
 * to each CoAdminViewHolder. onBindViewHolder then fills that holder's binding from the item at
 * the position.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.CoAdminViewHolder
import app.databinding.GuestItemBindingBase as CoAdminItemBinding
import app.diff.CoAdminDiffCallback
import app.model.CoAdmin
import java.util.Locale

class CoAdminAdapter(
    val onItemClick: (CoAdmin) -> Unit
) : ListAdapter<CoAdmin, RecyclerView.ViewHolder>(CoAdminDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CoAdminViewHolder
        val coAdmin = getItem(position)

        with(viewHolder.binding) {
            nameText.run { text = context.getString(R.string.format_names, coAdmin.firstName, coAdmin.lastName) }
            emailText.run { text = coAdmin.email }
            // roleId is 1-based: roleId 1 reads roles[0], and a roleId of 0 or above the size of
            // roles throws IndexOutOfBoundsException.
            roleText.run { text = context.getString(R.string.format_role, CoAdminViewHolder.roles[coAdmin.roleId - 1]) }
            statusText.run {
                val status = coAdmin.status
                // Any casing becomes one capital first letter, so "PENDING" and "pending" both
                // show as "Pending".
                val statusText = status.lowercase(Locale.US).capitalize(Locale.US)
                text = statusText

                // Only a status equal to "Active", ignoring case, gets the active color. Every
                // other value, including an empty one, gets the pending color.
                val isActive = status.equals("Active", true)
                val colorRes = if (isActive) R.color.status_active else R.color.status_pending
                setTextColor(ContextCompat.getColor(context, colorRes))
            }

            root.setOnClickListener(DashboardBindClickListener(6, viewHolder, coAdmin))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CoAdminItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_co_admin, parent, false)
        return CoAdminViewHolder(binding, onItemClick)
    }
}
