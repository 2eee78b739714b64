/*
 * Row holder for a checkbox item whose callback receives the item's position and its new selected
 * state.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckboxItemBindingBase

class SelectionViewHolder(val binding: CheckboxItemBindingBase,
                          val onSelectionChanged: (itemPosition: Int, selected: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root)
