/*
 * Enumerates the twelve widget kinds as plain constants, with BASE declared first.
 */
package com.garroro.datalayer.enums

enum class WidgetTypes {

    BASE,
    PHOTO,
    COLORS,
    VIDEO,
    GALLERY,
    POLL,
    REGISTRY,
    QUESTION_MC,
    QUESTION_FF,
    HEADER,
    LOCATION,
    HEADER_SUB_EVENT

}
