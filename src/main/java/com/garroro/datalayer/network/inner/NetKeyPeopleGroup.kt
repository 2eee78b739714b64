/*
 * Group of people under one sk_id, convertible into KeyPerson models.
 */
package com.garroro.datalayer.network.inner

import app.model.KeyPerson

data class NetKeyPeopleGroup(
    var sk_id: Int,
    var title: String,
    var w: Int,
    var people: List<NetKeyPeoplePerson>
) {
    /**
     * Each result takes the group's sk_id and the given eventId plus the person's own fields; an
     * empty people list gives an empty list.
     */
    fun toPeople(eventId: Int): List<KeyPerson> {
        return people.map { person ->
            KeyPerson(
                person.kp_id,
                sk_id,
                eventId,
                person.w,
                person.name_first,
                person.name_last,
                person.rel,
                person.desc,
                person.url,
                person.url_t
            )
        }
    }
}
