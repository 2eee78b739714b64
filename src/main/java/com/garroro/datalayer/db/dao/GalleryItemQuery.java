/*
 * Turns the first row of a prepared gallery query into one GalleryItem, or null when the query
 * returns no rows. The DAO supplies the database, and the query object is kept across calls so the
 * same callable can run again; it goes back to Room's pool only when this object is finalized.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import app.model.GalleryItem;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

public final class GalleryItemQuery
implements Callable<GalleryItem> {
    public final GalleryItemDaoImpl dao;
    /**
     * Owned by this callable from construction; call never releases it.
     */
    public final RoomSQLiteQuery statement;

    public GalleryItemQuery(GalleryItemDaoImpl galleryItemDaoImpl, RoomSQLiteQuery statement) {
        this.dao = galleryItemDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    /**
     * Columns are found by name, so the query must select all twelve named columns in any order; a
     * missing one makes getColumnIndexOrThrow throw before any row is read.
     */
    @Override
    public final GalleryItem call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int thumbnailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int captionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int guestIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
            int guestNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "guest_name");
            int guestPicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "guest_pic");
            GalleryItem galleryItem = null;
            // Only the first row is used; if the query matches several rows, the rest are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int eventId = cursor.getInt(eventIdColumn);
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                String thumbnail = cursor.isNull(thumbnailColumn) ? null : cursor.getString(thumbnailColumn);
                String caption = cursor.isNull(captionColumn) ? null : cursor.getString(captionColumn);
                int width = cursor.getInt(widthColumn);
                int height = cursor.getInt(heightColumn);
                String format = cursor.isNull(formatColumn) ? null : cursor.getString(formatColumn);
                int position = cursor.getInt(positionColumn);
                // guest_id is the one integer column read as a nullable Integer, so a row without
                // a guest keeps null instead of a number.
                Integer guestId = cursor.isNull(guestIdColumn) ? null : Integer.valueOf(cursor.getInt(guestIdColumn));
                String guestName = cursor.isNull(guestNameColumn) ? null : cursor.getString(guestNameColumn);
                String guestPic = cursor.isNull(guestPicColumn) ? null : cursor.getString(guestPicColumn);
                // Arguments follow GalleryItem's constructor order, which matches the order of the
                // column lookups above.
                galleryItem = new GalleryItem(id, eventId, url, thumbnail, caption, width, height, format, position, guestId, guestName, guestPic);
            }
            return galleryItem;
        }
        finally {
            // The cursor closes on every path, including a thrown lookup, while the query itself
            // stays open.
            cursor.close();
        }
    }
}
