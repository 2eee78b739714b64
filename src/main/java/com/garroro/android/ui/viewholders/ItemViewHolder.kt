/*
 * Pairs a name-and-date row binding with the click callback that receives the row's EmailTemplate;
 * the holder never calls it itself.
 */
package com.garroro.android.ui.viewholders

import app.databinding.NameDateItemBinding
import app.model.EmailTemplate
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(
    val binding: NameDateItemBinding,
    val onItemClick: (item: EmailTemplate) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
