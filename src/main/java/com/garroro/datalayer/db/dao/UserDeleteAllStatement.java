/*
 * Gives Room a reusable compiled statement that deletes every row of the users table.
 * deleteAllUsers acquires and releases it around each use.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteAllStatement extends SharedSQLiteStatement {
    protected UserDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from users";
    }
}
