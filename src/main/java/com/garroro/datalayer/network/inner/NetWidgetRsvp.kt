/*
 * Mutable network model of one RSVP widget with its type, titles, optional flags and choices.
 * answer defaults to null, so it can be left out when constructing.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.WidgetRsvpFlags
import com.garroro.datalayer.enums.WidgetRsvpTypes

data class NetWidgetRsvp(
    var id: Int,
    var type: WidgetRsvpTypes,
    var type_id: Int,
    var title: String,
    var title2: String?,
    var text: String?,
    var flags: List<WidgetRsvpFlags>?,

    var enabled: Int,
    var w: Int,
    var choices: List<NetWidgetRsvpChoice>?,

    var answer: String? = null
)
