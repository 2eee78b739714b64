/*
 * Creates all its particles once, at construction. Each particle gets a random position inside
 * width by height, a size from 5 to 9, and its own copy of source. That copy is scaled by 0.2 to
 * 1.2 and rotated between -30 and 30 degrees. One Matrix is shared and reset for each particle, so
 * rotations never build up. Both random helpers accept their bounds in either order.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.Random

internal class ParticleField(count: Int, val width: Int, val height: Int, private val source: Bitmap) {

    val particles: Array<Particle>
    private val random = Random()
    private val matrix: Matrix = Matrix()

    init {
        particles = Array(count) {
            val x = randomInt(0, width)
            val y = randomInt(0, height)
            // The upper bound is never returned, so sizes are 5 to 9.
            val size = randomInt(5, 10)
            val scale = randomFloat(0.2F, 1.2F)
            // For example, a 100×40 source at scale 0.5 gives 50×20. toInt truncates, so a tiny
            // source at a small scale can reach 0, and createScaledBitmap rejects a width or
            // height of 0.
            val w = source.width * scale
            val h = source.height * scale
            val rotation = randomFloat(-30F, 30F)
            matrix.reset()
            matrix.postRotate(rotation)
            val scaledBitmap = Bitmap.createScaledBitmap(source, w.toInt(), h.toInt(), true)
            // With rotation, the new bitmap grows to hold the turned image, so it can be larger
            // than the scaled one.
            val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width,
                scaledBitmap.height, matrix, true)
            Particle(x.toFloat(), y.toFloat(), size.toFloat(), rotatedBitmap)
        }
    }

    private fun randomFloat(min: Float, max: Float): Float {
        if (min == max) {
            return min
        }
        return if (min < max) {
            // nextFloat is in [0, 1), so max itself is never returned. Swapped bounds give the
            // same range.
            min + (max - min) * random.nextFloat()
        } else {
            max + (min - max) * random.nextFloat()
        }
    }

    fun randomInt(min: Int, max: Int): Int {
        if (min == max) {
            return min
        }
        return if (min < max) {
            // For example, randomInt(0, 1080) returns 0 to 1079.
            min + random.nextInt(max - min)
        } else {
            max + random.nextInt(min - max)
        }
    }
}
