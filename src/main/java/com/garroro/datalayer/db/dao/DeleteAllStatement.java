/*
 * Supplies one reusable statement that deletes every row of events, which
 * MainEventDao.deleteAllEvents acquires, runs and releases.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "delete from events";
    }

    protected DeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }
}
