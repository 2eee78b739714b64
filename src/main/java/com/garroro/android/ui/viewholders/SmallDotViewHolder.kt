package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconBaseBinding

/**
 * One dot of the page indicator; the adapter tints binding.imageView.
 */
class SmallDotViewHolder(val binding: IconBaseBinding) : RecyclerView.ViewHolder(binding.root)
