package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RsvpFlagDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so the flags of every RSVP widget are removed.
        return "delete from rsvp_widget_flags";
    }

    protected RsvpFlagDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
