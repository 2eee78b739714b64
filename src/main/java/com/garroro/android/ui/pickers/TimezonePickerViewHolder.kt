/*
 * Holds one time zone row's binding and the adapter's callback that runs with the row's ID when
 * tapped.
 */
package com.garroro.android.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase

class TimezonePickerViewHolder(
    val binding: TextBindingBase,
    val onItemClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root)
