package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.MenuTypes

/**
 * One entry of /event/get_sections. enabled is 1 for a section open to every guest; allowed is 1
 * when the account's plan lets the host edit it.
 */
data class NetSection(
    var section_id: Int,
    var title: String?,
    var type: MenuTypes,
    var enabled: Int,
    var w: Int,
    var allowed: Int
)
