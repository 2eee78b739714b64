package com.garroro.android.ui.viewholders

import com.garroro.android.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.gallery.GalleryImage

class ItemImageLoadRunnable(
    val context: BaseActivity,
    val item: GalleryImage,
    val holder: ImageItemViewHolder
) :
    Runnable {
    /**
     * Uses Glide to load item.imageUrl into the holder's photoView when this runnable is posted.
     */
    override fun run() {
        Glide.with(context)
            .load(item.imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.binding.photoView)
    }
}
