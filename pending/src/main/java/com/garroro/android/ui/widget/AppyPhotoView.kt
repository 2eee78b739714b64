package com.garroro.android.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import kotlin.math.roundToInt
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.github.chrisbanes.photoview.PhotoView
import kotlin.math.abs

internal class AppyPhotoView : PhotoView {
    var url: String = ""
    var croppedBitmap: Bitmap? = null
        private set

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun cropToRect(rect: RectF) {
        val bm = if (drawable is GifDrawable) {
            (drawable as GifDrawable).firstFrame
        } else (drawable as BitmapDrawable).bitmap
        if (bm == null) return
        // The rect's left edge is scaled into bitmap pixels. A left of -200 on a 1000 wide rect
        // over a 2000 pixel bitmap gives x 400.
        val x = Math.floor(abs(rect.left / rect.width() * bm.width).toDouble()).toInt()
        val y = Math.floor(abs(rect.top / rect.height() * bm.height).toDouble()).toInt()
        val width = (bm.width / this.scale).roundToInt()
        val height = (bm.height / this.scale).roundToInt()
        // createBitmap throws when the region leaves the source bitmap, so a crop that overflows
        // keeps the whole bitmap.
        if (x + width > bm.width || y + height > bm.height) {
            croppedBitmap = bm
        } else {
            croppedBitmap = Bitmap.createBitmap(bm, x, y, width, height)
        }
    }

}
