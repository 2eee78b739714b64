/*
 * Holds a header row binding and keeps the given handler as the listener that the choice click
 * listeners notify after sending an answer.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.ChoiceSelectionHandler
import com.garroro.android.ui.adapter.dashboard.WidgetAnswerAdapter
import app.databinding.HeaderRowBinding

class AdapterViewHolder(
    val binding: HeaderRowBinding,
    listener: ChoiceSelectionHandler,
) : RecyclerView.ViewHolder(binding.root) {

    val listener: WidgetAnswerAdapter.ChoiceSelectionListener

    init {
        this.listener = listener
    }

}
