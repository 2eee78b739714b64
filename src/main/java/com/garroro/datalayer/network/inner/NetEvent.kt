/*
 * Holds one event as the server sends it, with nearly every field nullable, and turns it into
 * local models. toMainEvent builds the stored event row, and sectionToDb builds its ordered
 * section list from the loosely typed section payload.
 */
package com.garroro.datalayer.network.inner

import kotlin.math.roundToInt
import app.model.Section
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.MenuTypes

data class NetEvent(
    var id: Int,
    var account_id: Int?,
    var type: String?,
    var name: String?,
    var code: String?,
    var date_start: String?,
    var date_end: String?,
    var hash: String?,
    var tz: String?,
    var layout: String?,
    var slug: String?,
    var welcome: String?,
    var theme_id: Int?,
    var legacy: Int?,
    var public: Int?,
    var verify_guest_email: Int?,
    var searchable: Int?,
    var indexable: Int?,
    var guestlist_match: Int?,
    var rsvp_noemail: Int?,
    var theme_font_pkg_id: Int?,
    var theme_font_package: String?,
    var guest_upload: Int?,
    var email_name: String?,
    var seo_name: String?,
    var owner_uid: Int?,
    var custom_domain: String?,
    var default_plusone: Int?,
    var demo: Int?,
    var url: String?,
    var sections: List<String>?,
    var section: Any?,
    var countdown: NetCountdown?,
    var membership: String?,
    var status: String?
) {

    // The server sends sections either as a keyed map or as a plain list.
    fun sectionToDb(): List<Section> {

        // Each entry's position becomes its order index. section_id is cast to Double and rounded,
        // so 3.0 gives 3. type must match a MenuTypes name exactly, or valueOf throws.
        return when (section) {
            is Map<*, *> -> {
                (section as Map<String, Map<String, Any?>>).entries.mapIndexed { index, section -> Section((section.value["section_id"] as Double).roundToInt(), section.value["title"] as String?, MenuTypes.valueOf(section.value["type"] as String), 1, index) }
            }

            is List<*> -> {
                (section as List<Map<String, Any?>>).mapIndexed { index, map -> Section((map["section_id"] as Double).roundToInt(), map["title"] as String?, MenuTypes.valueOf(map["type"] as String), 1, index) }
            }

            else -> {
                // A null section, or any shape other than a map or list, gives no sections.
                listOf()
            }
        }


    }

    /**
     * Missing numbers become 0 and missing required strings become "". An Int flag counts as true
     * only when it equals 1, so null or 2 give false.
     */
    fun toMainEvent(): MainEvent {
        // demo is true for a demo event or any status other than "ACTIVE", so a null status also
        // sets it.
        return MainEvent(id, account_id ?: 0, type ?: "", name?:"", code?:"", date_start, date_end, hash ?:"", tz, layout ?:"", slug ?:"" , welcome, theme_id ?: 0, legacy == 1, public == 1, verify_guest_email == 1, searchable == 1, indexable == 1, guestlist_match == 1, rsvp_noemail == 1, theme_font_pkg_id, theme_font_package, guest_upload == 1, email_name ?:"", seo_name ?:"", owner_uid ?: 0, custom_domain, default_plusone ?: 0, demo == 1 || status != "ACTIVE", url, countdown?.seid, membership, status)
    }


}
