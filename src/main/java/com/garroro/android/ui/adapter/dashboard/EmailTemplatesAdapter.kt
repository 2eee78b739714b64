/*
 * Shows email templates in a RecyclerView list, with each row's preview image, last-modified time
 * and name. As a ListAdapter with EmailTemplateDiff, it receives whole lists and lets the diff
 * decide which rows to rebind. onCreateViewHolder inflates a row and gives the holder a lambda
 * that forwards clicks to itemClickListener. onBindViewHolder then fills the row and wires its
 * click.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.EventClickListener
import com.garroro.android.ui.viewholders.ItemViewHolder
import com.bumptech.glide.Glide
import app.databinding.NameDateItemBinding
import diff.EmailTemplateDiff
import app.model.EmailTemplate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EmailTemplatesAdapter(itemClickListener: (EmailTemplate) -> Unit) :
    ListAdapter<EmailTemplate, RecyclerView.ViewHolder>(EmailTemplateDiff()) {
    /**
     * Kept as a property so that the forwarding lambda built in onCreateViewHolder calls it each
     * time a row reports a click.
     */
    val itemClickListener = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<NameDateItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_email_template,
            parent,
            false
        )
        return ItemViewHolder(
            binding,
            { itemClickListener(it) }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val item = getItem(position)
        itemViewHolder.binding.apply {
            Glide.with(root.context)
                .load(item.url)
                .into(menuText2)

            // modifyTime is read as epoch milliseconds and printed in the device's default time
            // zone with US month names: abbreviated month, two-digit day, four-digit year, then
            // 12-hour time with an AM or PM marker.
            val modifiedDateTime =
                SimpleDateFormat("MMM dd, yyyy, h:mm a", Locale.US).format(Date(item.modifyTime))
            menuText.text = modifiedDateTime

            menuText3.text = item.name
            main.setOnClickListener(
                EventClickListener(
                    1,
                    itemViewHolder,
                    item
                )
            )
        }

    }
}
