/*
 * Holds one integer row's binding and the adapter's callback that runs when the row is tapped.
 */
package com.garroro.android.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase

class IntegerPickerViewHolder(
    val binding: TextBindingBase,
    val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
