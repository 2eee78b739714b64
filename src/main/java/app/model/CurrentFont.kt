/*
 * Describes a font style applied to one event, identified by event id and a type string.
 */
package app.model

/**
 * Only size is a var and can change in place; the nullable fields may hold no value.
 */
data class CurrentFont(val eventId: Int,
                       val type: String,
                       val fontName: String,
                       var size: Int,
                       val leading: Int?,
                       val capitalize: Boolean?,
                       val kerning: Int?,
                       val color: Int,
                       val lowercase: Boolean?)
