/*
 * Maps each RSVP state to its string code, for example ACCEPTED to "accept".
 */
package com.garroro.android.model.enums

enum class RSVPStatus(val status: String) {
    EMPTY("empty"),
    NONE("none"),
    ACCEPTED("accept"),
    DECLINED("decline"),
    MAYBE("maybe"),
    TOTAL("total");

    companion object
}
