/*
 * Reads the rows of a prepared gallery_items query into GalleryItem objects for a LiveData. The
 * DAO supplies the pooled statement with its arguments already bound. call runs the statement each
 * time the LiveData refreshes, and finalize returns it to Room's pool once the callable itself is
 * collected.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.GalleryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a GalleryItem, in cursor order. The statement is kept until
 * finalize so repeated calls reuse it.
 */
public final class GalleryItemListQuery implements Callable<List<GalleryItem>> {
    public final GalleryItemDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GalleryItemListQuery(GalleryItemDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<GalleryItem> call() {
        // false skips copying the cursor into memory, and null means the query cannot be
        // cancelled.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Indices are looked up by name once per call, so the column order of select * does
            // not matter; a missing column throws before any row is read.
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
            // getCount sizes the list up front; an empty result returns an empty list, never null.
            List<GalleryItem> result = new ArrayList<GalleryItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first so that a missing guest stays null instead of being read
                // as a number.
                Integer guestId = cursor.isNull(guestIdColumn) ? null : Integer.valueOf(cursor.getInt(guestIdColumn));
                result.add(new GalleryItem(cursor.getInt(idColumn), cursor.getInt(eventIdColumn), cursor.getString(urlColumn),
                        cursor.isNull(thumbnailColumn) ? null : cursor.getString(thumbnailColumn),
                        cursor.isNull(captionColumn) ? null : cursor.getString(captionColumn),
                        cursor.getInt(widthColumn), cursor.getInt(heightColumn), cursor.getString(formatColumn),
                        cursor.getInt(positionColumn), guestId,
                        cursor.isNull(guestNameColumn) ? null : cursor.getString(guestNameColumn),
                        cursor.isNull(guestPicColumn) ? null : cursor.getString(guestPicColumn)));
            }
            return result;
        } finally {
            // The cursor is closed even when mapping throws, but the statement stays open for the
            // next call.
            cursor.close();
        }
    }
}
