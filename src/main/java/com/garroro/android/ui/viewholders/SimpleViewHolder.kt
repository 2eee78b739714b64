/*
 * Holds a spacer binding and nothing else.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacerBinding

class SimpleViewHolder(
    val binding: SpacerBinding,
) : RecyclerView.ViewHolder(binding.root)
