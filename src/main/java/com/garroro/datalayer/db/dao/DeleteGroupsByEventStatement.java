/*
 * Shared statement that deletes key_groups rows for one event. Callers must bind the event id to
 * parameter 1 before executing it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteGroupsByEventStatement extends SharedSQLiteStatement {
    protected DeleteGroupsByEventStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from key_groups where event_id=?";
    }
}
