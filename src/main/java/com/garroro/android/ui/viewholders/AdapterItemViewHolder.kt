/*
 * Holds a check-box row binding and keeps the FontsSelectionBridge2 it is given, typed as
 * FontsAdapter.FontSelectionListener, so code using the holder sees only that interface.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxBinding
import com.garroro.android.ui.adapter.dashboard.FontsAdapter
import com.garroro.android.ui.adapter.dashboard.FontsSelectionBridge2

class AdapterItemViewHolder(
    val binding: CheckBoxBinding,
    listener: FontsSelectionBridge2
) : RecyclerView.ViewHolder(binding.root) {
    val listener: FontsAdapter.FontSelectionListener = listener

    companion object {
        const val viewType = 0
    }
}
