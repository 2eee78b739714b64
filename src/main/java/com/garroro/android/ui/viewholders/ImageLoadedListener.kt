/*
 * Glide request listener that asks the login option holder's listener to close once the image is
 * ready; failed loads are passed through unchanged.
 */
package com.garroro.android.ui.viewholders

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadedListener(val owner: LoginOptionViewHolder) : RequestListener<Drawable>{
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide carry on with its normal failure handling.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val listener = owner.listener
        owner.adapterPosition
        listener.onCloseRequested()
        // Returning false lets Glide still deliver the drawable to the target after the close
        // request.
        return false
    }
}
