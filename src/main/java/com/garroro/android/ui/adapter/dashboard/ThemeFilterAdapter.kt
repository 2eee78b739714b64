/*
 * Shows theme filters as chips. An ALL filter, or a CATEGORY filter with id 0, is drawn without
 * its button, gets 10dp of left padding, and sends its click to ClickActionListener2. Every other
 * filter shows the button, gets 25dp of padding, and routes its click through ClickDispatcher
 * together with the filter.
 */
package com.garroro.android.ui.adapter.dashboard

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.ClickActionListener2
import com.garroro.android.ui.viewholders.ListenerViewHolder2
import com.garroro.datalayer.ThemeFilter
import app.databinding.TextPairBinding

/**
 * filters is a var, so the list can be replaced; rows refresh only when the adapter is notified.
 */
class ThemeFilterAdapter(var filters: List<ThemeFilter>, private val listener: ThemeFilterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextPairBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_theme_filter,
            parent,
            false
        )
        return ListenerViewHolder2(
            binding,
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelHolder = holder as ListenerViewHolder2
        val data = filters[position]
        modelHolder.binding.apply {
            val type = ThemeFilter.FilterType.ALL
            val id = data.id
            val subType = data.type
            // && binds tighter than ||, so this test reads as ALL, or CATEGORY with id 0. A
            // CATEGORY filter with id 5 keeps its button.
            val visibility = if (subType === type || subType === ThemeFilter.FilterType.CATEGORY && id == 0) View.GONE else View.VISIBLE
            button.visibility = visibility
            label.apply {
                val mContext = context
                // Reads the visibility set just above. At density 3.0 the padding is 75px with the
                // button and 30px without it.
                val left = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (button.visibility == View.VISIBLE) 25F else 10F,
                    mContext.resources.displayMetrics
                ).toInt()
                val top = paddingTop
                val end = paddingRight
                val bottom = paddingBottom
                setPadding(left, top, end, bottom)
            }
            label.text = data.name
            // Uses the same test as the button visibility, so every row without a button gets the
            // ClickActionListener2 route.
            label.setOnClickListener(
                if (subType === type || subType === ThemeFilter.FilterType.CATEGORY && id == 0) ClickActionListener2(
                    modelHolder,
                    4
                ) else ClickDispatcher(10, modelHolder, data)
            )
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * One callback reports a specific filter, and the other reports the choice of all filters.
     */
    interface ThemeFilterListener {
        fun onFilterSelected(filter: ThemeFilter)
        fun onAllSelected()
    }
}
