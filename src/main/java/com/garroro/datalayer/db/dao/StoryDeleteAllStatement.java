/*
 * Gives Room a reusable statement that empties the stories table; with no WHERE clause, every row
 * is deleted.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoryDeleteAllStatement extends SharedSQLiteStatement {
    protected StoryDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    /**
     * Room reads this query when it compiles the shared statement.
     */
    @Override
    public final String createQuery() {
        final String query = "delete from stories";
        return query;
    }
}
