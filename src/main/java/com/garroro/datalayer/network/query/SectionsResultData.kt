package com.garroro.datalayer.network.query

import app.model.Section
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetSection

/**
 * The event's sections in menu order.
 */
data class SectionsResultData(
    var sections: List<NetSection>
) : NetQuery {

    // allowAll marks every section allowed whatever the server says about the account's plan.
    fun toDb(allowAll: Boolean): List<Section> = sections.map {
        Section(it.section_id, it.title, it.type, it.enabled, it.w, allowAll || it.allowed == 1)
    }
}
