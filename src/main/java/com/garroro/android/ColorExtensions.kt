package com.garroro.android

/**
 * Receiver forms of the colour helpers in ExtKt.kt; the view holders call them as `color.withAlpha(0.7f)`
 * and `color.contrastingTextColor()`.
 */
fun Int.withAlpha(factor: Float): Int = withAlpha(this, factor)

fun Int.contrastingTextColor(): Int = contrastingTextColor(this)

fun Int.isLightColor(): Boolean = isLightColor(this)
