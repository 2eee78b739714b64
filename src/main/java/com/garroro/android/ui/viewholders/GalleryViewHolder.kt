/*
 * Holder for an image-and-text row that carries the guest click listener for per-item wiring;
 * ITEM_TYPE is 0.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintImageTextBinding
import com.garroro.android.ui.adapter.dashboard.GuestDiffAdapter

class GalleryViewHolder(
    val binding: ConstraintImageTextBinding,
    val listener: GuestDiffAdapter.GuestClickListener,

    ) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_TYPE = 0
    }
}
