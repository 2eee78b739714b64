/*
 * Supplies the shared SQL that deletes every story of one event; StoryDaoImpl.deleteByEvent binds
 * the event id to its single placeholder.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByEventStatement extends SharedSQLiteStatement {
    protected DeleteByEventStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "delete from stories where event_id=?";
        return query;
    }
}
