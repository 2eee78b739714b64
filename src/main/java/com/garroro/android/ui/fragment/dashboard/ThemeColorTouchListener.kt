/*
 * Turns drags on the colour wheel into a rotation and a palette colour, then snaps the wheel and
 * loads matching themes on release. Down stores the pointer id and the start position in the
 * fragment's fields. Each move turns the wheel by the angle swept since the last stored position
 * and recolours the preview. Up or cancel snaps to the nearest segment and observes the themes for
 * that colour.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.garroro.android.MainApp
import app.databinding.ThemesFragmentBinding
import kotlin.math.abs
import kotlin.math.roundToInt

// The colour wheel is split into 13 segments of 360 / 13 degrees each.
class ThemeColorTouchListener(
    val binding: ThemesFragmentBinding, val fragment: ThemesFragment, val coloredDrawable: GradientDrawable) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.getX(event.actionIndex)
                val y = event.getY(event.actionIndex)
                // Positions are measured from the wheel centre with y pointing up, and half the
                // width is used for both axes; on a 200 px wheel a touch at (150, 50) becomes (50,
                // 50).
                val width = binding.colorWheelImage.width * 1.0f / 2
                val x2 = x - width
                val y2 = width - y
                fragment.touchDownX = x2
                fragment.touchDownY = y2
                fragment.scrollOffsetX = event.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(fragment.scrollOffsetX)
                var x = event.getX(pointerIndex)
                val v3 = 1.0f * binding.colorWheelImage.width / 2
                x -= v3
                val y = v3 - event.getY(pointerIndex)

                val f = fragment.touchDownX
                val touchDown = Math.sqrt(f.toDouble() * f + fragment.touchDownY * fragment.touchDownY)
                // For a previous vector (50, 0) and a current vector (0, 50), the dot product is
                // 0, which gives 90 degrees, and the cross product of 2500 turns that into -90.
                val DP = (y * fragment.touchDownY + x * f).toDouble()
                // Angle between the previous and the current touch vector, in degrees
                var ANGLE = (Math.acos(
                        DP / (Math.sqrt(1.0 * x * x + y * y) * touchDown)
                    ) * 180 / Math.PI)
                    .toFloat()

                // acos only gives 0..180 degrees. The sign comes from the cross product of the
                // previous and current touch vectors, so counter-clockwise moves turn it negative.
                if (f * y - fragment.touchDownY * x > 0) {
                    ANGLE = -ANGLE
                }
                // A touch at the exact centre gives a zero-length vector and a NaN angle. The
                // wheel then stays put, but the colour is still set from the last stored index.
                if (!java.lang.Float.isNaN(ANGLE)) {
                    binding.colorWheelImage.rotation = binding.colorWheelImage.rotation + ANGLE
                    // Keeps the rotation within 0 to 360, so -400 becomes -40 and then 320.
                    if (abs(binding.colorWheelImage.rotation) > 360) {
                        binding.colorWheelImage.rotation = binding.colorWheelImage.rotation % 360
                    }
                    if (binding.colorWheelImage.rotation < 0) {
                        binding.colorWheelImage.rotation = binding.colorWheelImage.rotation + 360
                    }
                    val rotation = binding.colorWheelImage.rotation
                    // Picks the nearest segment: 100 degrees divided by 27.69 gives 3.61, which
                    // rounds to index 4.
                    fragment.scrollOffsetY = (rotation / 27.692307692307693).roundToInt()
                }
                coloredDrawable.setColor(ThemesFragment.colorPalette[fragment.scrollOffsetY])

                fragment.touchDownX = x
                fragment.touchDownY = y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                fragment.scrollOffsetX = -1
                // Snap the wheel to the nearest segment
                var remainder = binding.colorWheelImage.rotation % 27.692308f

                // Moves to the nearer segment boundary: at 100 degrees the remainder is 16.92 and
                // the gap up is 10.77, so the wheel goes to 110.77, which is segment 4.
                val adjustAngle: Float = if (remainder < 27.692308f - remainder) {
                    binding.colorWheelImage.rotation - remainder
                } else {
                    27.692308f - remainder + binding.colorWheelImage.rotation
                }

                // The animation starts offset by the old angle minus the new one, here -10.77. So
                // while the property jumps to the snapped value, the wheel is drawn turning from
                // 100 to 110.77 over 300 ms.
                val adjustAnimation = RotateAnimation(binding.colorWheelImage.rotation - adjustAngle, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

                adjustAnimation.duration = 300.toLong()
                adjustAnimation.interpolator = LinearInterpolator()
                binding.colorWheelImage.startAnimation(adjustAnimation)
                binding.colorWheelImage.rotation = adjustAngle
                // The index left by the last move picks the palette id whose themes are loaded and
                // passed to the filter observer.
                val colorIndex = fragment.scrollOffsetY
                val paletteId = ThemesFragment.paletteIds[colorIndex]
                MainApp.requireInstance().database.themesDao().getByColor(paletteId).observe(fragment.viewLifecycleOwner,
                    ThemesFilterObserver(fragment, colorIndex)
                )
            }
        }
        // Returning true consumes the down event, so this view keeps receiving the move and up
        // events.
        return true
    }

}
