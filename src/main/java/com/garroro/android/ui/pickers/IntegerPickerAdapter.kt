/*
 * Shows integers as single-select rows and highlights the one equal to selectedItem. Each bound
 * row gets an IntegerItemClickListener. A tap reaches the callback built in onCreateViewHolder,
 * which records the value, rebinds every row and then reports the value to onItemSelected.
 */
package com.garroro.android.ui.pickers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import com.garroro.android.R

class IntegerPickerAdapter(
    val items: List<Int>,
    var selectedItem: Int?,
    val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_picker_country,
            parent,
            false
        )
        return IntegerPickerViewHolder(binding) { value ->
            // The tapped row takes the highlight from the one shown before.
            selectedItem = value
            // Every row is rebound because the previously highlighted position is not stored; each
            // row then recolors from selectedItem.
            notifyDataSetChanged()
            onItemSelected(value)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as IntegerPickerViewHolder
        val item = items[position]
        // Duplicate values in items are all highlighted together, and a null selectedItem
        // highlights no row.
        val selected = item == selectedItem
        val binding = vh.binding
        binding.textView.text = item.toString()
        val bgColor = if (selected) Color.LTGRAY else Color.WHITE
        binding.root.setBackgroundColor(bgColor)
        binding.root.setOnClickListener(IntegerItemClickListener(vh, item))
    }
}
