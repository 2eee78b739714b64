package com.garroro.android

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import kotlin.math.max

/**
 * Keeps each listed view's top margin clear of the display cutout; every view must use
 * MarginLayoutParams or the cast throws.
 */
class CutoutShiftListener(val views: List<View>) : View.OnApplyWindowInsetsListener {

	override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

		// keep every view's top margin at least as large as the cutout's top inset
		insets.displayCutout?.let { cutout ->
			views.forEach { view ->
				with((view.layoutParams as ViewGroup.MarginLayoutParams)) {
					// Taking the max leaves a larger existing margin alone, so repeated inset
					// passes never stack the inset.
					topMargin = max(topMargin, getCutoutTopInset(cutout))
					view.layoutParams = this
				}
			}
		}

		return insets.consumeDisplayCutout()
	}

}
