/*
 * Holds the reusable statement that deletes the notification whose id equals its single parameter,
 * which NotificationDaoImpl.deleteById binds at index 1.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from notifications where id=?";
    }

    protected NotificationDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
