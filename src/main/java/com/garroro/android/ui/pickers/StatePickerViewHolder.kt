/*
 * Holds a state row's binding and exposes its StatePickerAdapterListener through the
 * StatePickerSelectionListener interface; VIEW_TYPE is fixed at zero.
 */
package com.garroro.android.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase

class StatePickerViewHolder(
    val binding: TextBindingBase,
    listener: StatePickerAdapterListener
) : RecyclerView.ViewHolder(binding.root) {
    val listener: StatePickerAdapter.StatePickerSelectionListener = listener

    companion object {
        const val VIEW_TYPE = 0
    }
}
