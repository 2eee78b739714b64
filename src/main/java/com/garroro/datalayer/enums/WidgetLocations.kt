/*
 * Enumerates five widget locations as plain constants that carry no data.
 */
package com.garroro.datalayer.enums

enum class WidgetLocations {

    SUBEVENT,
    TRAVEL,
    HOTELS,
    REGISTRY,
    RSVP

}
