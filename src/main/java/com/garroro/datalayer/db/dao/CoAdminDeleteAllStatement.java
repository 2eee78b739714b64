/*
 * Supplies the SQL for a reusable Room statement that empties co_admins; CoAdminDaoImpl.deleteAll
 * acquires it, runs it and releases it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CoAdminDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from co_admins";
    }

    protected CoAdminDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
