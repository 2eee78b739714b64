package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GroupAccessDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so the access rows of every group are removed.
        return "delete from group_access";
    }

    protected GroupAccessDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
