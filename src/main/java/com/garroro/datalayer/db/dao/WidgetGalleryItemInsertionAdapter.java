/*
 * Binds a WidgetsGalleryItems object into an insert-or-replace into WidgetsGalleryItems; the
 * nullable url, thumbnail, size and media fields are written as SQL NULL when absent.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garroro.datalayer.db.dto.WidgetsGalleryItems;

public final class WidgetGalleryItemInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item with no id yet lets SQLite assign
        // one if widget_item_id is an INTEGER PRIMARY KEY; any other id replaces the existing row
        // that has that id.
        return "INSERT OR REPLACE INTO `WidgetsGalleryItems` (`widget_item_id`,`url`,`url_t`,`width`,`height`,`media_id`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        WidgetsGalleryItems entity2 = (WidgetsGalleryItems) entity;
        statement.bindLong(1, entity2.getId());
        if (entity2.getUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity2.getUrl());
        }
        if (entity2.getUrlThumbnail() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity2.getUrlThumbnail());
        }
        if (entity2.getWidth() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity2.getWidth().intValue());
        }
        if (entity2.getHeight() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity2.getHeight().intValue());
        }
        if (entity2.getMediaId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity2.getMediaId().intValue());
        }
        // widget_id is a primitive, so it is always bound as a number and ties the item to its
        // widget.
        statement.bindLong(7, entity2.getWidgetId());
    }

    protected WidgetGalleryItemInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
