/*
 * Row holder for a checkbox list. It keeps the guest selection callback so per-row listeners can
 * report toggles; ITEM_TYPE is 0.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckboxRowBinding
import com.garroro.android.ui.adapter.dashboard.GuestListAdapter
import com.garroro.android.ui.adapter.dashboard.GuestSelectionBridge

class DashboardViewHolder(
    val binding: CheckboxRowBinding, listener: GuestSelectionBridge,

    ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The bridge is stored under the adapter's listener interface type, so it must implement
     * GuestSelectionListener.
     */
    val adapterListener: GuestListAdapter.GuestSelectionListener = listener
    companion object {
        const val ITEM_TYPE = 0
    }
}
