package com.garroro.android.ui.viewholders

import android.graphics.drawable.Drawable
import android.os.Handler
import com.garroro.android.ui.base.BaseActivity
import f4.d_2
import app.gallery.GalleryImage

class ItemImageCallback(
    val activity: BaseActivity,
    val item: GalleryImage,
    val holder: ImageItemViewHolder
) :
    d_2<Drawable> {
    /**
     * Posts an ItemImageLoadRunnable for the same item and holder to this thread's Looper, which
     * must exist.
     */
    override fun b() {
        Handler()
            .post(
                ItemImageLoadRunnable(
                    activity,
                    item,
                    holder
                )
            )
    }

    override fun a(resource: Drawable?) {
    }
}
