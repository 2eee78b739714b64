/*
 * Glide request listener that, when a load fails, posts a GalleryImageLoader built from the holder
 * and item to a Handler on the current thread's looper, so it runs after this callback returns.
 */
package com.garroro.android.ui.viewholders

import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.model.GalleryItem

class GalleryImageCallback(val holder: GalleryItemViewHolder, val item: GalleryItem?) :
    RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        Handler()
            .post(GalleryImageLoader(holder, item))
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
}
