package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetTypeDeleteLikeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The placeholder takes a LIKE pattern such as "%TRAVEL%".
        return "delete from widget_types where location like ?";
    }

    protected WidgetTypeDeleteLikeStatement(RoomDatabase database) {
        super(database);
    }
}
