/*
 * Defines two plain constants, LIST and SEND_PUSH, naming the broadcast modes.
 */
package com.garroro.datalayer.enums

enum class BroadcastModes {
    LIST,
    SEND_PUSH
}
