package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetsGalleryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so the gallery items of every widget are removed.
        return "DELETE FROM widgetsGalleryItems";
    }

    protected WidgetsGalleryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
