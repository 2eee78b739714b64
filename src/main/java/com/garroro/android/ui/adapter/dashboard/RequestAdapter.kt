/*
 * Lists requests with name, email, a request type label and optional extra data, plus accept and
 * decline buttons on each row. Every holder receives the RequestActionListener given to the
 * constructor. Both buttons get click listeners that carry the holder and the request.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.viewholders.ActionClickListener
import com.garroro.android.ui.viewholders.DashboardItemViewHolder3 as RequestViewHolder
import app.databinding.ContactBaseBinding
import app.model.Notification2

class RequestAdapter(
    var items: List<Notification2>,
    val requestListener: RequestActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RequestViewHolder
        val request = items[position]

        with(viewHolder.binding) {
            nameView.run { text = context.getString(R.string.format_names, request.firstName, request.lastName) }
            emailView.run { text = request.email }

            // The match is exact and case-sensitive: only "GLM" gets the guest list match label,
            // and any other reason, even "glm", is labelled a code request.
            val isGlm = request.actionReason == "GLM"
            typeView.run { text = context.getString(if (isGlm) R.string.request_type_guest_list_match else R.string.request_type_code_request) }

            val data = request.actionData
            dataView.run {
                // Both branches set visibility because rows are recycled. A row hidden for empty
                // data must be shown again when it is rebound with a request that has data.
                if (data.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = data
                }
            }

            acceptButton.setOnClickListener(ActionClickListener(viewHolder, request, 4))
            declineButton.setOnClickListener(DashboardClickListener(6, viewHolder, request))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ContactBaseBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_request, parent, false)
        return RequestViewHolder(binding, requestListener)
    }

    interface RequestActionListener {
        fun onRequestAction(position: Int, accept: Boolean)
    }
}
