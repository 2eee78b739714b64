package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SubEventDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every sub-event is removed.
        return "delete from sub_events";
    }

    protected SubEventDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
