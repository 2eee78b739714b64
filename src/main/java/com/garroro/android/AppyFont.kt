/*
 * Pairs a font name with an integer id as a value type.
 */
package com.garroro.android

data class AppyFont(
    val fontName:String,
    val id:Int
)
