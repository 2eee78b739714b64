/*
 * Turns a decoded guest-list response, where each group is a loosely typed map, into the app's
 * database rows. Each of the four converters reads the same groups map on its own and skips
 * entries whose value isn't a map, so they can be called in any order and none changes state.
 * Numbers are expected as Double and narrowed to Int. Missing optional values become null or 0,
 * while some required keys are cast without a check and throw when absent.
 */
package com.garroro.datalayer.network.query

import kotlin.math.roundToInt
import com.garroro.datalayer.network.NetQuery
import app.model.Guest
import app.model.GuestAccess
import app.model.GuestGroup
import app.model.GroupAccess

/**
 * count is carried with the response but none of the converters read it; in groups, only map
 * values are treated as groups.
 */
data class GuestListGet(var count: Int, var groups: Map<String, Any>) : NetQuery {
    /**
     * Flattens every guest of every group into one GuestAccess per id in that guest's se_access
     * list, so a guest with access [3, 5] gives two rows and a guest without a list gives none.
     */
    fun toDbGuestAccess(): List<GuestAccess> {
        return groups.filter { it.value is Map<*, *> }
            .flatMap {
                val guestGroup = it.value as Map<String, Any>
                val gggg = guestGroup["guests"]
                // A group without a guests list, or a list item that isn't a map, contributes no
                // rows.
                if (gggg is List<*>) {
                    gggg.flatMap { ggg ->
                        if (ggg is Map<*, *>) {
                            val guest = ggg

                            val access = guest["se_access"]
                            if (access is List<*>) {
                                (access as List<Int>).map { id ->

                                    GuestAccess(
                                        0,
                                        (guest["guest_id"] as Double).toInt(),
                                        id,
                                        null,
                                        0L,
                                        guest["name_first"] as String?,
                                        guest["name_last"] as String?,
                                        -2
                                    )
                                }
                            } else listOf()
                        } else mutableListOf()
                    }
                } else mutableListOf()
            }
    }

    /**
     * One GuestGroup per map-valued group; a missing id or po falls back to 0 and a missing name
     * stays null.
     */
    fun toDbGroups(): List<GuestGroup> {
        return groups.filter { it.value is Map<*, *> }.map {
            val group = it.value as Map<String, Any>

            GuestGroup(
                id = (group["id"] as Double?)?.toInt() ?: 0,
                name = group["name"] as String?,
                plusOnes = (group["po"] as Double?)?.toInt() ?: 0
            )
        }
    }

    /**
     * Emits one GroupAccess per number in the group's se_po list, tagged with that group's id (0
     * when absent); groups without the list add nothing.
     */
    fun toDbGroupAccess(): List<GroupAccess> {
        return groups.filter { it.value is Map<*, *> }
            .flatMap {
                val guestGroup = it.value as Map<String, Any>

                if (guestGroup["se_po"] is List<*>) {
                    val se_po = guestGroup["se_po"] as List<Double>
                    // roundToInt rounds to the nearest whole number with ties going up, so 2.5
                    // becomes 3 and 2.4 becomes 2.
                    se_po.map { age_id -> GroupAccess(0, age_id.roundToInt(), ((guestGroup["id"]) as Double?)?.toInt() ?: 0) }
                } else listOf()
            }
    }

    /**
     * Builds one Guest per map item in each group's guests list, dropping non-map items through
     * mapNotNull and skipping groups without a list.
     */
    fun toDbGuests(): List<Guest> {
        return groups.filter { it.value is Map<*, *> }.flatMap {
            val guestGroup = it.value as Map<String, Any>

            val guestLog = guestGroup["guests"]

            if (guestLog is List<*>) {
                // size counts every item in the list, including non-map items that yield no Guest,
                // so one guest map plus one stray value still sets isGroup for that guest.
                val size = (guestLog as List<*>).size
                (guestLog as List<*>).mapNotNull { guest ->
                    if (guest is Map<*, *>) {
                        // When address is missing or not a map, every address field below comes
                        // out null.
                        val address = if (guest["address"] is Map<*, *>) guest["address"] as Map<String, Any> else null
                        // guest_id, flags and is_child have no null check, so a guest missing any
                        // of them throws. po comes from the group, not the guest. is_child is true
                        // only for 1. loginDetails joins login_detail with "|", so ["a", "b"] gives
                        // "a|b".
                        Guest(
                            id = (guest["guest_id"] as Double).toInt(),
                            userId = (guest["uid"] as Double?)?.toInt(),
                            firstName = (guest["name_first"] as String?),
                            lastName = guest["name_last"] as String?,
                            email = guest["email"] as String?,
                            phone = guest["phone"] as String?,
                            plusOne = (guestGroup["po"] as Double?)?.toInt() ?: 0,
                            flags = guest["flags"] as String,
                            isChild = (guest["is_child"] as Double).toInt() == 1,
                            groupId = (guest["group_id"] as Double?)?.toInt() ?: 0,
                            position = (guest["w"] as Double?)?.toInt() ?: 0,
                            tags = guest["tags"] as String?,
                            url = guest["url"] as String?,
                            addressLine1 = address?.get("line1") as String?,
                            addressLine2 = address?.get("line2") as String?,
                            addressCity = address?.get("city") as String?,
                            addressState = address?.get("state") as String?,
                            addressZip = address?.get("zip") as String?,
                            addressCountry = address?.get("country") as String?,
                            addressPhone = address?.get("phone") as String?,
                            attend = null,
                            rsvpTimeStamp = 0L,
                            login = guest["login"] as String?,
                            loginDetails = (guest["login_detail"] as java.util.ArrayList<*>?)?.joinToString(separator = "|"),
                            // set when the group holds more than one guest
                            isGroup = size > 1
                        )
                    } else null
                }
            } else mutableListOf()
        }

    }


}
