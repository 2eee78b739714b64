package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GuestAccessDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so the access rows of every guest are removed.
        return "delete from guest_access";
    }

    protected GuestAccessDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
