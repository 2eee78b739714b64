package com.garroro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.roundToInt

internal class ImageViewWithRatio : ImageView {
    var ratio: Float = 1.0f
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An infinite or NaN ratio keeps the size measured by super.
        if (ratio.isInfinite() || ratio.isNaN()) {
            return
        }
        val width: Int = measuredWidth
        // ratio is width over height, so a width of 900 with ratio 1.5 gives a height of 600.
        val height = (width * 1f / ratio).roundToInt()

        setMeasuredDimension(width, height)
    }
}
