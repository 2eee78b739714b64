/*
 * Carries a network query result holding a list of NetSubEventWithGuestsForGuests entries, with no
 * conversion logic.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetSubEventWithGuestsForGuests
import com.garroro.datalayer.network.NetQuery

data class RsvpGuestsSubEventGet (
    var subevents: List<NetSubEventWithGuestsForGuests>
) : NetQuery
