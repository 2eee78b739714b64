/*
 * Draws bitmap particles that drift upward over an optional background drawable. The constructor
 * reads the particle count and image from XML, builds a ParticleField bounded by the full display
 * size, and starts a Timer that calls postInvalidate every 25 ms. Each onDraw paints every
 * particle and then advances it. Detaching stops the timer and reattaching starts a new one.
 */
package com.garroro.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.garroro.android.R
import app.ui.ParticleField
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ParticlesView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Null when the particle image attribute is absent; then onDraw paints only the background and
     * no timer is ever started.
     */
    internal var particleSystem: ParticleField? = null

    var timer: Timer? = null

    // Periodically requests a redraw without keeping the view alive.
    class ViewInvalidateTask(view: View) : TimerTask() {
        /**
         * The weak reference lets the view be collected even while the timer still holds this
         * task.
         */
        val viewRef = WeakReference<View>(view)

        override fun run() {
            if (viewRef.get() == null) return
            viewRef.get()?.postInvalidate()
        }
    }

    init {
        val task = ViewInvalidateTask(this)

        // Bounds are the real display size in pixels, not this view's own size.
        val displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        val maxX = displayMetrics.widthPixels
        val maxY = displayMetrics.heightPixels

        val array = context.obtainStyledAttributes(attrs, R.styleable.ParticlesView)
        try {
            // index 0: background, index 1: particle count, index 2: particle image
            array.getDrawable(0)?.let {
                background = it
            }
            // Defaults to 0 particles when the attribute is missing.
            val count = array.getInteger(1, 0)
            array.getDrawable(2)?.let {
                // The cast throws ClassCastException if the drawable is not a BitmapDrawable.
                val bitmap = (it as BitmapDrawable).bitmap
                particleSystem = ParticleField(count, maxX, maxY, bitmap)
                timer = Timer().apply {
                    schedule(task, 0, 25)
                }
            }
        } finally {
            array.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null && particleSystem != null) {
            timer = Timer().apply {
                // A fresh task is needed because a TimerTask that has already been scheduled
                // cannot be scheduled again.
                schedule(ViewInvalidateTask(this@ParticlesView), 0, 25)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.let {
            it.cancel()
            it.purge()
        }
        // Clearing the field lets the next attach create a new Timer.
        timer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val ps = particleSystem ?: return

        ps.particles.forEach { particle ->
            val x = particle.posX
            val y = particle.posY
            canvas.drawBitmap(particle.bitmap, x, y, null)
        }

        // Move particles up; respawn at the bottom once they leave the top edge.
        ps.particles.forEach { particle ->
            particle.posY -= particle.size
            if (particle.posY < 0) {
                val x = ps.randomInt(0, ps.width)
                val size = ps.randomInt(5, 10)
                particle.posX = x.toFloat()
                particle.posY = ps.height.toFloat()
                particle.size = size.toFloat()
            }
        }
    }
}
