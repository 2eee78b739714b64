/*
 * Lists US states as single-select rows, labeled with short and long name and highlighted when
 * equal to selectedState. setStates swaps in a new list, preselects a state matching query when
 * none is chosen, and animates the change with DiffUtil. Each view holder carries a
 * StatePickerAdapterListener that moves the highlight and forwards the choice to listener.
 */
package com.garroro.android.ui.pickers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import app.diff.TagDiffCallback
import app.model.USState
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.MultiActionClickListener

class StatePickerAdapter(
    var items: List<USState>,
    val query: String?,
    val listener: StatePickerSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedState: USState? = null

    fun setStates(states: List<USState>) {
        // The diff compares the old items with the new list, so it must run before items is
        // replaced; dispatching waits until items holds the new list so rebinds read from it.
        val diffResult = DiffUtil.calculateDiff(TagDiffCallback(this.items, states))
        this.items = states
        // Preselect the first state whose short or long name matches the query
        if (selectedState == null) {
            for (state in states) {
                // A null query never matches, so nothing is preselected. For query "tx", a state
                // with shortName "TX" matches because case is ignored.
                if (state.shortName.equals(query, ignoreCase = true) || state.longName.equals(query, ignoreCase = true)) {
                    selectedState = state
                    break
                }
            }
        }
        diffResult.dispatchUpdatesTo(this)
    }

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
        return StatePickerViewHolder(binding, StatePickerAdapterListener(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as StatePickerViewHolder
        val state = items[position]
        val selected = items[position] == selectedState
        val binding = vh.binding
        // The label is the country_format string resource, filled with the short name and then the
        // long name.
        binding.textView.text = binding.textView.context.getString(R.string.country_format, state.shortName, state.longName)
        val bgColor = if (selected) Color.LTGRAY else Color.WHITE
        binding.root.setBackgroundColor(bgColor)
        binding.root.setOnClickListener(MultiActionClickListener(4, vh, state))
    }

    fun interface StatePickerSelectionListener {
        fun onStateSelected(state: USState)
    }
}
