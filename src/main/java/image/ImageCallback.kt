package image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener reduced to two calls: onLoaded with the loaded resource, onFailed when
 * the load fails. Both return false, so Glide still sets the resource or error on the target.
 */
interface ImageCallback<T> : RequestListener<T> {
    fun onLoaded(resource: T)

    fun onFailed()

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        onLoaded(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onFailed()
        return false
    }
}
