/*
 * Supplies one reusable SQL update that sets is_current to 0 on every row of events, which
 * MainEventDao acquires and releases.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCurrentStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "update events set is_current=0";
    }

    protected ClearCurrentStatement(RoomDatabase __db) {
        super(__db);
    }
}
