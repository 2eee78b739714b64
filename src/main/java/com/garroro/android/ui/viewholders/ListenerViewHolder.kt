/*
 * Holds an event card binding imported under an alias, a Context and the theme designer selection
 * listener, and stores them without any logic of its own.
 */
package com.garroro.android.ui.viewholders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.ThemeDesignerAdapter
import app.databinding.EventCardBinding as ItemBaseBinding

class ListenerViewHolder(
    val binding: ItemBaseBinding,
    val context: Context,
    val listener: ThemeDesignerAdapter.DesignerSelectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE: Int = 0
    }

}
