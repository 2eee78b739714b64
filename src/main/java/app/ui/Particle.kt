package app.ui

import android.graphics.Bitmap

/**
 * Position and size can change. The bitmap is fixed per particle.
 */
internal class Particle(var posX: Int, var posY: Int, var size: Int, val bitmap: Bitmap)
