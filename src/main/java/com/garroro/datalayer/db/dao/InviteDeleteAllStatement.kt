/*
 * Reusable Room statement that deletes every row of the invites table, because its query has no
 * WHERE clause.
 */
package com.garroro.datalayer.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("UNCHECKED_CAST")
public class InviteDeleteAllStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected override fun createQuery(): String = "delete from invites"
}
