/*
 * Holds a particle's mutable position and size and its fixed bitmap.
 */
package app.ui

import android.graphics.Bitmap

internal class Particle(var posX: Float, var posY: Float, var size: Float, val bitmap: Bitmap)
