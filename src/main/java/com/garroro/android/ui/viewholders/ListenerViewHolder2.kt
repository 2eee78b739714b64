/*
 * Holds a text pair binding and the theme filter listener, whose onAllSelected
 * ClickActionListener2 calls for any kind other than 0 to 3.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.ThemeFilterAdapter
import app.databinding.TextPairBinding

class ListenerViewHolder2(
    val binding: TextPairBinding,
    val listener: ThemeFilterAdapter.ThemeFilterListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE: Int = 0
    }

}
