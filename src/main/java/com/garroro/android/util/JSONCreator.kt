package com.garroro.android.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object JSONCreator {
    /**
     * Builds the request body for a guest's sub-event access change: the guest's id and the chosen
     * sub-event ids, each written as a string (ids 3 and 7 become ["3","7"]), in list order, as
     * {"guests":[{"id":guestId,"subevents":["3","7"]}]} (the form ClickRouter's access save sends).
     */
    fun accessToDashboardJSON(subEventIds: List<Int>, guestId: Int): JsonObject {
        val guest = JsonObject()
        guest.addProperty("id", guestId)
        guest.add("subevents", ids(subEventIds))
        val json = JsonObject()
        json.add("guests", JsonArray().apply { add(guest) })
        return json
    }

    /**
     * The body of a group's change: its sub-event ids and plus-ones under mode "mod_group", the same
     * form the group save in ActionClickListener sends.
     */
    fun accessToDashboardJSON(subEventIds: List<Int>, groupId: Int, plusOnes: Int): JsonObject {
        val json = JsonObject()
        json.addProperty("mode", "mod_group")
        json.addProperty("group_id", groupId)
        json.add("subevents", ids(subEventIds))
        json.addProperty("group_po", plusOnes)
        return json
    }

    private fun ids(subEventIds: List<Int>) = JsonArray().apply { subEventIds.forEach { add(it.toString()) } }
}
