/*
 * Splits a key-people response into KeyGroup rows and their people, each tagged with the given
 * eventId.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery
import com.garroro.datalayer.network.inner.NetKeyPeopleGroup
import app.model.KeyGroup
import app.model.KeyPerson

data class KeyPeopleGet(var section_id: Int, var title: String?, var groups: List<NetKeyPeopleGroup>) : NetQuery {
    fun toGroups(eventId: Int): List<KeyGroup> {
        return groups.map { 
            KeyGroup(it.sk_id, eventId, it.w, it.title)
        }
    }

    fun toPeople(eventId: Int): List<KeyPerson> {
        // flatMap joins each group's people in group order.
        return groups.flatMap { it.toPeople(eventId) }
    }
}
