/*
 * Enumerates four clock types as plain constants with no attached values.
 */
package com.garroro.datalayer.enums

enum class ClockType {
    ROMAN,
    CAROLINA,
    MINIMAL,
    HERRERA
}
