/*
 * Runs when Glide finishes loading an image: it crops a 65dp strip from the bottom of the loaded
 * bitmap, loads that strip blurred into fourthImage and tints titleText with the app nav colour at
 * 60% alpha. Returning false lets Glide still deliver the original image to its target.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.withAlpha
import jp.wasabeef.glide.transformations.BlurTransformation

class BlurredBackgroundTarget(private val fragment: HomeFragment): RequestListener<Drawable> {
	override fun onResourceReady(drawable: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
		val bs = fragment.binding.root.context as BaseActivity
		// The cast requires a BitmapDrawable result; any other drawable type throws here.
		val bitmap = drawable as BitmapDrawable
		val size: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, bs.resources.displayMetrics).toInt()
		// The strip starts size pixels above the bottom, so at density 2 (size 130) a 400px-tall
		// bitmap is cropped from y 270 to 400.
		val b = Bitmap.createBitmap(bitmap.bitmap, 0, bitmap.bitmap.height - size, bitmap.bitmap.width, size)
		// Loads the cropped bottom strip as the model, then applies the cache options and the blur
		val request = Glide.with(bs).asDrawable()
		request.load(b)
			.apply(RequestOptions.bitmapTransform(BlurTransformation(10, 5)).dontAnimate())
			.into(fragment.binding.fourthImage)
		val color = fragment.theme.colorAppNav.withAlpha(0.6f)
		fragment.binding.titleText.setBackgroundColor(color)
		return false
	}
	/**
	 * Failures are not consumed, so Glide handles them as usual.
	 */
	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false
}
