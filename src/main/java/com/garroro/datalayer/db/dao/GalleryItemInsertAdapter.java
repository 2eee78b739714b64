/*
 * Room's insert adapter for gallery_items: bind copies one item's fields into the twelve
 * placeholders. Because the query uses INSERT OR REPLACE, an item that collides with a stored row
 * on a unique key replaces that row instead of failing.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.GalleryItem;

/**
 * Binds one GalleryItem into an INSERT OR REPLACE on `gallery_items`; the bind indices follow the
 * column list.
 */
public final class GalleryItemInsertAdapter extends EntityInsertionAdapter<GalleryItem> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `gallery_items` (`id`,`event_id`,`url`,`thumbnail`,`caption`,`width`,`height`,`format`,`position`,`guest_id`,`guest_name`,`guest_pic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GalleryItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        statement.bindString(3, entity.getUrl());
        // Thumbnail, caption, guest id, guest name and guest pic may be null and are then bound as
        // SQL NULL; url and format are bound as strings with no null check.
        if (entity.getThumbnail() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getThumbnail());
        }
        if (entity.getCaption() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCaption());
        }
        statement.bindLong(6, entity.getWidth());
        statement.bindLong(7, entity.getHeight());
        statement.bindString(8, entity.getFormat());
        statement.bindLong(9, entity.getPosition());
        // getGuestId returns a boxed number, so null means no guest rather than id 0.
        if (entity.getGuestId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getGuestId());
        }
        if (entity.getGuestName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getGuestName());
        }
        if (entity.getGuestPic() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getGuestPic());
        }
    }

    protected GalleryItemInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
