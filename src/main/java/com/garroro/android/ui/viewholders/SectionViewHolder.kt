/*
 * Holds a circle binding with its item index, an optional theme-select listener, a column count
 * and padding, all fixed at construction; it binds nothing itself.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CircleBindingBase
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter

class SectionViewHolder(
    val binding: CircleBindingBase,
    val itemIndex: Int,
    val adapterListener: ThemeAdapter.ThemeSelectListener?,
    val columnCount: Int,
    val padding: Int
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        const val VIEW_TYPE = 0
    }

}
