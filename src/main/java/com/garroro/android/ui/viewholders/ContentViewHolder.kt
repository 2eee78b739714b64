/*
 * Wraps a two-text binding as a RecyclerView view holder with no behaviour.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding

class ContentViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
