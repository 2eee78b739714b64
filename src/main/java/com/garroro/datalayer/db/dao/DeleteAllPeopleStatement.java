/*
 * Supplies Room with the SQL for a reusable shared statement that removes every key_people row; it
 * has no parameters to bind.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPeopleStatement extends SharedSQLiteStatement {
    protected DeleteAllPeopleStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from key_people";
    }
}
