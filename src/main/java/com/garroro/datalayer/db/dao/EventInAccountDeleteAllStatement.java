package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventInAccountDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row in events_in_account is removed.
        return "delete from events_in_account";
    }

    protected EventInAccountDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
