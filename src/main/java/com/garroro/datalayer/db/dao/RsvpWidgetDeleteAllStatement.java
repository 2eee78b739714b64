package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RsvpWidgetDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every RSVP widget is removed; its flags and choices go with
        // it through the cascading foreign keys.
        return "delete from rsvp_widgets";
    }

    protected RsvpWidgetDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
