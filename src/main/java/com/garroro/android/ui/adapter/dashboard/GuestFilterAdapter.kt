/*
 * Lists sub-events as filter rows, each showing a name and a plus or minus glyph. A row counts as
 * checked when its sub-event's eventId is a key in checkedIds. Checked rows show the minus glyph
 * in the filter_off color, and other rows show the plus glyph in filter_on.
 */
package com.garroro.android.ui.adapter.dashboard

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.BindingViewHolder
import com.garroro.android.ui.viewholders.SubEventStatClickListener
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.TitleBaseBinding

class GuestFilterAdapter(var items: List<SubEvent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are sub-event eventIds. Only the presence of a key is read here, never the value stored
     * under it.
     */
    val checkedIds = SparseIntArray()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TitleBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_guest_filter,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelHolder = holder as BindingViewHolder
        val data = items[position]
        // indexOfKey returns a negative number when the key is absent, so any stored value, even
        // 0, counts as checked.
        val checked = checkedIds.indexOfKey(items[position].eventId) >= 0
        val mContext = modelHolder.binding.subtitleView.context
        modelHolder.binding.apply {
            subtitleView.apply {
                subtitleView.text = data.name
                titleView.apply {
                    if (checked) {
                        text = mContext.getString(R.string.awesome_minus)
                        setTextColor(ContextCompat.getColor(mContext, R.color.filter_off))
                    } else {
                        text = mContext.getString(R.string.awesome_plus)
                        setTextColor(ContextCompat.getColor(mContext, R.color.filter_on))
                    }
                }
                // The listener is built with the checked state at bind time, so the row must be
                // rebound before a click can see a changed state.
                subtitleView.setOnClickListener(SubEventStatClickListener(checked, mContext, data))
            }
        }
    }
}
