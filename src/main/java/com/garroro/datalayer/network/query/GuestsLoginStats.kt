/*
 * Holds a response pairing an untyped error value with NetLoginStats data.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetLoginStats

data class GuestsLoginStats(var error: Any?, var login_stats: NetLoginStats) : NetQuery
