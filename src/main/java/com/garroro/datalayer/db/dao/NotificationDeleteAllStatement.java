/*
 * Holds the reusable statement that deletes every row of notifications;
 * NotificationDaoImpl.deleteAll acquires, runs and releases it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from notifications";
    }

    protected NotificationDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
