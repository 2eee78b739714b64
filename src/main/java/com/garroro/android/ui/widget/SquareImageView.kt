/*
 * An ImageView that, after the normal measure pass, sets its height to its measured width, so the
 * width alone sets the square's side.
 */
package com.garroro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

internal class SquareImageView : ImageView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = measuredWidth
        // The height spec is ignored: a 240-px width gives 240×240 even if less height was
        // offered.
        val height = width
        setMeasuredDimension(width, height)
    }
}
