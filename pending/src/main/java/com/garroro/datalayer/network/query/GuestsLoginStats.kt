package com.garroro.datalayer.network.query

import api.NetQuery
import com.garroro.datalayer.network.inner.NetLoginStats

/**
 * The error field is untyped, so callers must check it themselves.
 */
data class GuestsLoginStats(var error: Any?, var login_stats: NetLoginStats) : NetQuery
