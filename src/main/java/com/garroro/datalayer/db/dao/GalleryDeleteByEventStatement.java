/*
 * A shared Room statement that deletes only the gallery items of one event; callers bind the event
 * id before executing it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GalleryDeleteByEventStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // The single placeholder takes the event id.
        return "delete from gallery_items where event_id=?";
    }

    protected GalleryDeleteByEventStatement(RoomDatabase database) {
        super(database);
    }
}
