/*
 * Enumerates three widget RSVP types, QUESTION_MC, QUESTION_FF and BASE, without data.
 */
package com.garroro.datalayer.enums

enum class WidgetRsvpTypes {

    QUESTION_MC,
    QUESTION_FF,
    BASE

}
