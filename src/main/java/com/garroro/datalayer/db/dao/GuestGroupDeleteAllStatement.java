package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GuestGroupDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every group is removed.
        return "delete from guest_groups";
    }

    protected GuestGroupDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
