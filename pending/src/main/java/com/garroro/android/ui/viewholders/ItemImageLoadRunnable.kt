package com.garroro.android.ui.viewholders

import com.garroro.android.ui.base.BaseActivity
import com.bumptech.glide.b_2
import f4.e_2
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
        b_2.c(context)
            .c(context)
            .m(item.imageUrl)
            .r(e_2.s())
            .t(holder.binding.photoView)
    }
}
