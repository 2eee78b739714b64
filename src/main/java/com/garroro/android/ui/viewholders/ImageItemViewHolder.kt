package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemWidgetBaseBinding

/**
 * Plain holder for a widget row whose photoView ItemImageLoadRunnable fills.
 */
class ImageItemViewHolder(val binding: ListItemWidgetBaseBinding) : RecyclerView.ViewHolder(binding.root)
