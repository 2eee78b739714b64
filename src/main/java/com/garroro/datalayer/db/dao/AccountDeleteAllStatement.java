package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AccountDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row in accounts is removed.
        return "delete from accounts";
    }

    protected AccountDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
