package com.garroro.android.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object JSONCreator {
    /**
     * Builds the request body for a sub-event access change: the chosen sub-event ids go under
     * "subevents", each written as a string (ids 3 and 7 become ["3","7"]), in list order, the
     * same form the group save in ActionClickListener sends.
     */
    fun accessToDashboardJSON(subEventIds: List<Int>): JsonObject {
        val ids = JsonArray()
        subEventIds.forEach { ids.add(it.toString()) }
        val json = JsonObject()
        json.add("subevents", ids)
        return json
    }
}
