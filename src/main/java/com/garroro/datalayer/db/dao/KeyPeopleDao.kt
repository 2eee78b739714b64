/*
 * Declares storage for key people and key groups tied to events, read through LiveData and written
 * through suspend functions. updateData is the only member with a body, and it clears an event's
 * links and people before inserting the new lists.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import app.model.KeyGroup
import app.model.KeyPerson

interface KeyPeopleDao {
   abstract suspend fun insertKeyPeople(keyPeople: List<KeyPerson>)

   suspend fun deleteLinksForEvent(eventId: Int)

   abstract suspend fun insertKeyGroups(keyGroups: List<KeyGroup>)

   abstract fun getGroupPersonsById(groupId: Int): LiveData<KeyPerson?>

   abstract fun getKeypeopleAndGroupsByEventId(eventId: Int): LiveData<List<KeyGroup>?>

   suspend fun deleteKeyPerson(keyPerson: KeyPerson)

   suspend fun deleteAllKeyPeople()

   suspend fun deleteAllPeopleLinks()

   abstract fun observeKeyPeopleByEvent(eventId: Int): LiveData<List<KeyPerson?>?>

   suspend fun deletePeopleByEvent(eventId: Int)

   // Clears the event's stored data, then inserts the given people and groups.
   suspend fun updateData(
      groups: List<KeyPerson>,
      allItems: List<KeyGroup>,
      eventId: Int
   ) {
      // Both deletes finish before the inserts, so the lists replace the event's old rows instead
      // of adding to them. Here groups holds people and allItems holds groups.
      deleteLinksForEvent(eventId)
      deletePeopleByEvent(eventId)
      insertKeyPeople(groups)
      insertKeyGroups(allItems)
   }
}
