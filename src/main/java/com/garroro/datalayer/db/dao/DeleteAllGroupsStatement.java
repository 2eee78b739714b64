/*
 * Supplies Room with the SQL for a reusable shared statement that removes every key_groups row; it
 * has no parameters to bind.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllGroupsStatement extends SharedSQLiteStatement {
    protected DeleteAllGroupsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from key_groups";
    }
}
