/*
 * Glide listener for an image item: when a load fails, it posts an ItemImageLoadRunnable to a
 * Handler on the current thread's looper, which then loads item.imageUrl with a circle crop into
 * the holder's photoView. Both callbacks return false, so Glide's default handling of the target
 * still runs.
 */
package com.garroro.android.ui.viewholders

import android.graphics.drawable.Drawable
import android.os.Handler
import com.garroro.android.ui.base.BaseActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.gallery.GalleryImage

class ItemImageCallback(
    val activity: BaseActivity,
    val item: GalleryImage,
    val holder: ImageItemViewHolder
) :
    RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        Handler()
            .post(
                ItemImageLoadRunnable(
                    activity,
                    item,
                    holder
                )
            )
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
