/*
 * Supplies the shared SQL that sets one story's position by id; StoryDaoImpl.updatePosition binds
 * position first and id second.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePositionStatement extends SharedSQLiteStatement {
    protected UpdatePositionStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "update stories set position=? where id=?";
        return query;
    }
}
