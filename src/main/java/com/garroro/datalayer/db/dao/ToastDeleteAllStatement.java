/*
 * Supplies the SQL that removes every row from the toasts table, as a shared statement the DAO
 * acquires and releases around each delete.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ToastDeleteAllStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "delete from toasts ";
    }

    protected ToastDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
