package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BroadcastDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row in broadcasts is removed.
        return "DELETE FROM broadcasts";
    }

    protected BroadcastDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
