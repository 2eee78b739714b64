/*
 * Holds a switch panel binding and stores the action bridge as the sub-event action listener that
 * TouchActionListener kind 0 and ItemClickListener kind 7 call.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.SubEventActionBridge
import com.garroro.android.ui.adapter.dashboard.SubEventsAdapter
import app.databinding.SwitchPanelBinding

class StoryViewHolder(
    val binding: SwitchPanelBinding,
    listener: SubEventActionBridge,
) :
    RecyclerView.ViewHolder(binding.root) {

    val listener: SubEventsAdapter.SubEventActionListener

    companion object {
        const val ITEM_TYPE = 0
    }

    init {
        this.listener = listener
    }

}
