/*
 * Enumerates three app constants, AC, AL and ALL, with no attached data.
 */
package com.garroro.datalayer.enums

enum class Apps {
    AC,
    AL,
    ALL
}
