/*
 * Fills the screen with 35 tinted drawables that fall and drift, driven by redraws and not by
 * elapsed time. A background Timer asks for a redraw every 16 ms, and onDraw both paints each
 * particle and moves it one step, so the motion speed follows the real frame rate. The particles
 * share the public gravity and windX values, which start at 0. Particles that leave the screen
 * wrap to the opposite edge, and the timer is stopped once the view is detached.
 */
package com.garroro.android.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garroro.android.R
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.random.Random

class ConfettiView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Each particle takes one drawable from this pool and one colour from COLOR_IDS, both
         * chosen at random by shuffling.
         */
        val DRAWABLE_IDS = listOf(
            R.drawable.tropical_leaf_1_32px,
            R.drawable.tropical_leaf_2_32px,
            R.drawable.tropical_leaf_3_32px
        )
        val COLOR_IDS = listOf(
            R.color.confetti_1,
            R.color.confetti_2,
            R.color.confetti_3,
            R.color.confetti_4,
            R.color.confetti_5,
            R.color.confetti_6
        )
    }
    /**
     * Both values are multiplied by a particle's layer, so higher layers react more; at 0 a
     * particle only falls 2 * speedFactor px per frame.
     */
    var gravity = 0f
    var windX = 0f
    var particles = emptyList<ConfettiParticle>()
    /**
     * Runs on its own thread, so it never touches the view directly and only schedules redraws
     * through invalidateTask.
     */
    val timer = Timer()
    val invalidateTask = InvalidateTask(this)
    val screenWidth: Int
    val screenHeight: Int

    init {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)

        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        setBackgroundColor(Color.WHITE)

        val newParticles = mutableListOf<ConfettiParticle>()
        for (i in 0 until 35) {
            newParticles.add(
                ConfettiParticle(
                    xPos = Random.nextDouble(0.0, screenWidth.toDouble()),
                    yPos = Random.nextDouble(0.0, screenHeight.toDouble()),
                    layer = Random.nextInt(1, 11).toByte(),
                    speedFactor = Random.nextDouble(0.9, 1.1).toFloat(),
                    bitmap = ContextCompat.getDrawable(context, DRAWABLE_IDS.shuffled().take(1)[0])!!,
                    paint = Paint().apply {
                        // SRC_ATOP draws the colour only over the drawable's opaque pixels, so the
                        // shape is kept and recoloured.
                        colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(context, COLOR_IDS.shuffled().take(1)[0]),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                )
            )
        }

        particles = newParticles
        // The first run is immediate, then one run every 16 ms, which is about 60 redraws a
        // second.
        timer.schedule(invalidateTask, 0, 16)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.cancel()
        timer.purge()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        particles.forEach { p ->
            val bitmap = p.bitmap as BitmapDrawable
            canvas.drawBitmap(bitmap.bitmap, p.xPos.toFloat(), p.yPos.toFloat(), p.paint)

            // For example, windX 0.5 and layer 3 shift the particle 6 px per frame.
            p.xPos += windX * p.layer * 4
            // For example, gravity 0.1, layer 5 and speedFactor 1.0 give 4 + 2 = 6 px per frame.
            p.yPos = p.yPos + gravity * p.layer * 8 + 2 * p.speedFactor

            // Drift sideways a little more after each 30px of fall
            if (abs(p.yPos - p.lastChange) > 30) {
                // xChange is a random walk kept within ±0.7 px per frame. lastChange starts at 0,
                // so the first step comes as soon as the particle is more than 30 px from y = 0.
                p.xChange = p.xChange + Random.nextDouble(-0.1, 0.1)
                if (p.xChange > 0.7) {
                    p.xChange = 0.7
                }
                if (p.xChange < -0.7) {
                    p.xChange = -0.7
                }
                p.lastChange = p.yPos
            }

            p.xPos = p.xPos + p.xChange

            // The reentry point lies 20 px inside the threshold on the far side, so a particle
            // that has just wrapped does not wrap straight back.
            if (p.xPos > screenWidth + 100) {
                p.xPos = -80.0
            } else if (p.xPos < -100) {
                p.xPos = screenWidth + 80.0
            }

            if (p.yPos > screenHeight + 100) {
                // A particle that falls past the bottom comes back above the top at a new random
                // x.
                p.yPos = -80.0
                p.xPos = Random.nextDouble(0.0, screenWidth.toDouble())
            } else if (p.yPos < -100) {
                p.yPos = screenHeight + 80.0
            }
        }
    }

    class InvalidateTask(view: View) : TimerTask() {
        /**
         * The weak reference keeps the timer thread from holding the view in memory.
         * postInvalidate can be called from a thread other than the UI thread.
         */
        val weakRef = WeakReference<View>(view)
        override fun run() {
            weakRef.get()?.postInvalidate()
        }
    }

    /**
     * onDraw updates the position fields on every frame. layer is between 1 and 10.
     */
    data class ConfettiParticle(
        var xPos: Double,
        var yPos: Double,
        val layer: Byte,
        val speedFactor: Float,
        val bitmap: Drawable,
        val paint: Paint,
        var lastChange: Double = 0.0,
        var xChange: Double = 0.0
    )
}
