/*
 * Mutable network model of one RSVP choice. tally and chosen are nullable.
 */
package com.garroro.datalayer.network.inner

data class NetWidgetRsvpChoice(
    var id: Int,
    var name: String,

    var w: Int,
    var tally:Int?,
    var chosen:Int?
)
