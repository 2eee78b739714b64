/*
 * Holds a background preview binding and the gallery controller listener for its adapter, and has
 * no binding logic of its own.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BackgroundPreviewBindingBase
import adapters.GalleryController

class GalleryItemViewHolder2Preview(
    val binding: BackgroundPreviewBindingBase,
    val listener: GalleryController.Listener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

}
