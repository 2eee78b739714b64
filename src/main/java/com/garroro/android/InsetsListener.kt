/*
 * Pushes a view below the display cutout each time window insets are applied. It does this by
 * raising the view's top margin to at least getCutoutTopInset(cutout). Mode 0 works with any view
 * that has margin layout params. Any other mode needs an AppyTextView with ConstraintLayout
 * params, and it also pins that view to the top when a margin remains. Both modes return the
 * insets with the cutout consumed.
 */
package com.garroro.android

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.garroro.android.ui.widget.AppyTextView
import kotlin.math.max

class InsetsListener(view: View, private val mode: Int) :
    View.OnApplyWindowInsetsListener {

    private val view: View = view

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (mode == 0) {
            val cutout = insets.displayCutout
            if (cutout != null) {
                val v = this.view
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                // max only ever raises the margin. A margin of 16 with an inset of 80 becomes 80,
                // and a margin of 100 stays 100, so repeated calls never shrink it.
                params.topMargin = max(params.topMargin, getCutoutTopInset(cutout))
                v.layoutParams = params
            }
            return insets.consumeDisplayCutout()
        } else {
            val v = this.view as AppyTextView
            val cutout = insets.displayCutout
            if (cutout != null) {
                val params = v.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = max(params.topMargin, getCutoutTopInset(cutout))

                if (params.topMargin > 0) {
                    // A bias of 0 sets the view against its top constraint, so the new margin
                    // measures from there.
                    params.verticalBias = 0.0f
                }

                v.layoutParams = params
            }

            return insets.consumeDisplayCutout()
        }
    }
}
