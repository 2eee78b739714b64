package com.garroro.android.util

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/**
 * RequestOptions presets for Glide loads. The default, icon and plain request presets add nothing
 * to Glide's defaults; avatars are cropped to a circle.
 */
object GlideRequestOptions {
    fun defaultOptions(): RequestOptions = RequestOptions()

    fun iconOptions(): RequestOptions = RequestOptions()

    fun requestOptions(): RequestOptions = RequestOptions()

    fun avatarOptions(): RequestOptions = RequestOptions.circleCropTransform()

    fun centerCrop(): RequestOptions = RequestOptions.centerCropTransform()

    fun circleCrop(): RequestOptions = RequestOptions.circleCropTransform()

    fun circleCropTransform(): RequestOptions = RequestOptions.circleCropTransform()

    fun bitmapTransform(transformation: Transformation<Bitmap>): RequestOptions =
        RequestOptions.bitmapTransform(transformation)
}
