/*
 * Lists time zone IDs as single-select rows, labeled by formatTimeZoneLabel and highlighted when
 * equal to selectedTimezone. A tap goes through ActionClickListener code 0 to the callback built
 * in onCreateViewHolder. That callback records the ID, rebinds all rows and reports the ID to
 * onItemSelected.
 */
package com.garroro.android.ui.pickers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import com.garroro.android.R
import com.garroro.android.formatTimeZoneLabel
import java.util.TimeZone

class TimezonePickerAdapter(
    var timezones: List<String>,
    var selectedTimezone: String?,
    val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return timezones.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_picker_country,
            parent,
            false
        )
        return TimezonePickerViewHolder(binding) { tzId ->
            // The tapped row takes the highlight from the one shown before.
            selectedTimezone = tzId
            // A full rebind is used because the old highlighted position is not stored.
            notifyDataSetChanged()
            onItemSelected(tzId)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TimezonePickerViewHolder
        val tzId = timezones[position]
        val selected = tzId == selectedTimezone
        val binding = vh.binding
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown ID is
        // labeled as GMT instead of failing.
        val timeZone = TimeZone.getTimeZone(tzId)
        binding.textView.text = formatTimeZoneLabel(binding.textView.context, timeZone)
        val bgColor = if (selected) Color.LTGRAY else Color.WHITE
        binding.root.setBackgroundColor(bgColor)
        // Code 0 makes ActionClickListener treat vh as a TimezonePickerViewHolder and tzId as a
        // String.
        binding.root.setOnClickListener(ActionClickListener(0, vh, tzId))
    }
}
