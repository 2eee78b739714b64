/*
 * Defines the two RSVP flag values for widgets, yes and no.
 */
package com.garroro.datalayer.enums

enum class WidgetRsvpFlags {

    RSVP_YES,
    RSVP_NO

}
