/*
 * Shared, reusable statement that deletes every row of event_types; callers acquire it, execute it
 * and then release it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventTypeDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from event_types";
    }

    protected EventTypeDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
