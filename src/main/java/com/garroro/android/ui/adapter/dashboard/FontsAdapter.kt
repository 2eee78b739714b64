/*
 * Lists font names as checkable rows, with each label drawn in its own font and one row marked
 * selected. selectedPosition holds the mark. FontsSelectionBridge2, given to every holder, moves
 * the mark, refreshes the old and new rows, and then passes the choice on to listener.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.FontRegistry
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.viewholders.AdapterItemViewHolder
import com.garroro.android.ui.viewholders.ItemActionClickListener
import app.databinding.CheckBoxBinding

class FontsAdapter(
    private val fonts: ArrayList<String>,
    val listener: FontSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts on the first row, the default font. onBindViewHolder checks the box only on the row
     * whose adapter position equals this value.
     */
    var selectedPosition = 0

    /* layout related functions*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CheckBoxBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_font,
            parent,
            false
        )
        return AdapterItemViewHolder(binding, FontsSelectionBridge2(this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelHolder = holder as AdapterItemViewHolder
        val data = fonts
        modelHolder.binding.apply {
            // the first entry stands for the default font
            val typeface = if (position == 0) null else FontRegistry.FontLookup.loadTypeface(checkBox.context.assets, data[position])
            val name = data[position]
            val checked = selectedPosition == modelHolder.adapterPosition
            // Falls back to sans-serif both for the first row and when the registry returns no
            // typeface for a name, so a recycled row never keeps another font's typeface.
            if (typeface != null) {
                label.typeface = typeface
            } else {
                label.typeface = Typeface.SANS_SERIF
            }
            label.text = name
            checkBox.isChecked = checked
            label.setOnClickListener(
                ClickRouter(
                    modelHolder,
                    12
                )
            )
            checkBox.setOnClickListener(
                ItemActionClickListener(
                    modelHolder,
                    2
                )
            )

        }
    }

    /* data related functions*/
    override fun getItemCount() = fonts.size

    /**
     * Receives the position of the newly chosen font after the adapter has refreshed its rows.
     */
    interface FontSelectionListener {
        fun onFontSelected(position: Int)
    }
}
