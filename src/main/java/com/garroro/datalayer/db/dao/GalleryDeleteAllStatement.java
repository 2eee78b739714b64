package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GalleryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // There is no WHERE clause, so the items of every event are removed.
        return "delete from gallery_items";
    }

    protected GalleryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
