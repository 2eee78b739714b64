/*
 * Compiled statement that empties sections; callers acquire it, execute it, then release it for
 * reuse.
 */
package com.garroro.datalayer.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllSectionsStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    protected override fun createQuery(): String = "delete from sections "
}
