/*
 * Holds one cover's display settings for an event: titles, text, slider type, video, flags for
 * optional sections, and background and text colors.
 */
package app.model

/**
 * Data class equality compares every property, so two items with the same id but different text
 * are unequal.
 */
data class CoverItem(val id: Int,
                     val eventId: Int,
                     val title1: String,
                     val title2: String,
                     val text: String,
                     val sliderType: Int,
                     val video: String,
                     val hasDate: Boolean,
                     val hasRSVP: Boolean,
                     val hasAddress: Boolean,
                     val hasBg: Boolean,
                     val colorBg: String,
                     val colorText: String)
