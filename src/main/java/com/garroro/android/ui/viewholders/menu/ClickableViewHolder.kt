/*
 * Holds an image row binding and a no-argument click callback; it has no bind step and reports
 * view type 0.
 */
package com.garroro.android.ui.viewholders.menu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBindingBase

class ClickableViewHolder(
    val binding: ImageBindingBase,
    val listener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
