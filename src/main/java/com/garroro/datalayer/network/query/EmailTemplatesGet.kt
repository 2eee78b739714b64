/*
 * Converts a template list response into EmailTemplate rows for one event.
 */
package com.garroro.datalayer.network.query

import app.model.EmailTemplate
import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetEmailTemplateItem

data class EmailTemplatesGet(
    var items: List<NetEmailTemplateItem>
) : NetQuery {
    fun toDb(eventId: Int): List<EmailTemplate>{
        // The mt value is multiplied by 1000, so 1700 becomes 1700000, and a null mt gives 0;
        // missing names, subjects or urls become empty text.
        return items.map { EmailTemplate(
            id = it.id,
            eventId = eventId,
            name = it.name ?: "",
            subject = it.subject ?: "",
            url = it.url ?: "",
            modifyTime = (it.mt ?: 0L) * 1000L
        ) }
    }
}
