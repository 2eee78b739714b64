package com.garroro.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Pie chart of the home screen's guest answers. [values] are the slices in percent (they sum to
 * 100); each slice is drawn clockwise from the top in the colour of the same index in
 * sliceColors.
 */
class PieChartView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var values: List<Float> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    // Accepted, not accepted, keep informed.
    private val sliceColors = listOf(0xFF4CAF50.toInt(), 0xFFF44336.toInt(), 0xFFFFC107.toInt())

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = values.sum()
        if (total <= 0f) return
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        bounds.set(left, top, left + size, top + size)
        var start = -90f
        values.forEachIndexed { i, v ->
            val sweep = 360f * v / total
            paint.color = sliceColors[i % sliceColors.size]
            canvas.drawArc(bounds, start, sweep, true, paint)
            start += sweep
        }
    }
}
