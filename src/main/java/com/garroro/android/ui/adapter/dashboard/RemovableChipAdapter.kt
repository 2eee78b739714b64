/*
 * Shows active guest filters as gold chips, each with a remove button. Lists arrive through
 * ListAdapter and GuestFilterDiff, and every row holder receives both callbacks. Button clicks go
 * to DashboardClickListener and label clicks go to EditorClickListener, each with the row's
 * holder.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.android.ui.viewholders.ToggleRemoveViewHolder
import app.databinding.TextPairBinding
import diff.GuestFilterDiff
import app.model.GuestFilter

class RemovableChipAdapter(
    private val onClearAll: (() -> Unit)?,
    private val removeListener: (GuestFilter) -> Unit
) :
    ListAdapter<GuestFilter, RecyclerView.ViewHolder>(GuestFilterDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextPairBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_theme_filter,
            parent,
            false
        )
        // A null onClearAll is replaced by a lambda that does nothing, so the holder always
        // receives something it can call.
        return ToggleRemoveViewHolder(binding, onClearAll ?: {}, removeListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelHolder = holder as ToggleRemoveViewHolder
        val data = getItem(position)
        modelHolder.binding.apply {
            // Every style value is set on each bind, so a recycled row looks the same whatever it
            // showed before.
            button.visibility = View.VISIBLE
            button.setTextColor(Color.WHITE)
            label.setTextColor(Color.WHITE)
            label.background = ContextCompat.getDrawable(label.context, R.drawable.shape_button_chip_gold)
            label.apply {
                val mContext = context
                // Converts 25dp to pixels for the current screen density and drops any fraction;
                // at density 2.0 that is 50px. The other three paddings keep their current values.
                val left = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25F, mContext.resources.displayMetrics
                ).toInt()
                val top = paddingTop
                val end = paddingRight
                val bottom = paddingBottom
                setPadding(left, top, end, bottom)
            }
            // A filter with an empty title shows its filter text instead.
            label.text = data.title.ifEmpty { data.filter }
            button.setOnClickListener(
                DashboardClickListener(4, modelHolder, data)
            )
            label.setOnClickListener(
                EditorClickListener(modelHolder, 9)
            )
        }
    }
}
