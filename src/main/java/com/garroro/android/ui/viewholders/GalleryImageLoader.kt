/*
 * Runnable that loads the gallery item's URL into the holder's image view with Glide; a null item
 * gives a null URL.
 */
package com.garroro.android.ui.viewholders

import com.bumptech.glide.Glide
import app.model.GalleryItem

class GalleryImageLoader(val holder: GalleryItemViewHolder, val galleryItem: GalleryItem?): Runnable {
    override fun run() {
        Glide.with(holder.context).load(galleryItem?.url).into(holder.binding.imageRatio)
    }
}
