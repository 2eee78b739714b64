/*
 * Glide bitmap transformation that turns an image into a square of its own width, filled by a
 * centred crop and clipped to a circle. The image is scaled so its shorter side equals that width.
 * A white circle is then painted on a transparent canvas, and the image is drawn over it with
 * SRC_IN so only the pixels inside the circle remain.
 */
package com.garroro.android.ui.fragment.startup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class CircleCropTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        var mToTransform = toTransform

        val width = mToTransform.width

        // scale so that the shorter side matches the target size
        if (mToTransform.width != width || mToTransform.height != width) {
            // Example: a 200x100 image gives a ratio of 0.5 and is scaled to 400x200, so its
            // height matches the 200 pixel target.
            val ratio = Math.min(mToTransform.width, mToTransform.height).toFloat() / width.toFloat()
            val newWidth = (mToTransform.width / ratio).toInt()
            val newHeight = (mToTransform.height / ratio).toInt()
            mToTransform = Bitmap.createScaledBitmap(mToTransform, newWidth, newHeight, false)
        }

        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val targetRect = Rect(0, 0, width, width)
        // Centres the crop window on the scaled image; for 400x200 with width 200 it spans x 100
        // to 300 and y 0 to 200.
        val bitmapRect = Rect(
                (mToTransform.width - width) / 2,
                (mToTransform.height - width) / 2,
                (mToTransform.width - width) / 2 + width,
                (mToTransform.height - width) / 2 + width)

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        canvas.drawARGB(0, 0, 0, 0)

        //white circle background
        paint.color = Color.WHITE

        val white = 0.1f
        canvas.drawCircle(width / 2 + 0.7f, width / 2 + 0.7f, (width / 2).toFloat() + white, paint)

        // SRC_IN keeps the bitmap only where the white circle was drawn, so the corners outside
        // the circle stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        canvas.drawBitmap(mToTransform, bitmapRect, targetRect, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // nothing is added to the cache key
    }
}
