package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBindingBase2

/**
 * One page of the pre-create slider; the adapter sets the page image on binding.imageView.
 */
class PreCreateViewHolder(val binding: ImageBindingBase2) : RecyclerView.ViewHolder(binding.root)
