/*
 * Supplies the SQL that removes every toast whose event_id matches the placeholder, which the DAO
 * binds before each use.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ToastDeleteByEventStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "delete from toasts where event_id=?";
    }

    protected ToastDeleteByEventStatement(RoomDatabase database) {
        super(database);
    }
}
