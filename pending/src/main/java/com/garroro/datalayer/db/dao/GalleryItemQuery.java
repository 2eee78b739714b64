package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.core.view.y0_2;

import com.google.firebase.sessions.s_2;

import app.model.GalleryItem;

import java.util.concurrent.Callable;

/**
 * Reads at most one gallery item. The statement is kept until finalize so repeated calls reuse it.
 */
public final class GalleryItemQuery
implements Callable<GalleryItem> {
    public final GalleryItemDaoImpl dao;
    public final androidx.room.s_2 statement;

    public GalleryItemQuery(GalleryItemDaoImpl galleryItemDaoImpl, androidx.room.s_2 statement) {
        this.dao = galleryItemDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final GalleryItem call() {
        Cursor cursor = y0_2.i(this.dao.__db, this.statement, false);
        try {
            int idColumn = s_2.x(cursor, "id");
            int eventIdColumn = s_2.x(cursor, "event_id");
            int urlColumn = s_2.x(cursor, "url");
            int thumbnailColumn = s_2.x(cursor, "thumbnail");
            int captionColumn = s_2.x(cursor, "caption");
            int widthColumn = s_2.x(cursor, "width");
            int heightColumn = s_2.x(cursor, "height");
            int formatColumn = s_2.x(cursor, "format");
            int positionColumn = s_2.x(cursor, "position");
            int guestIdColumn = s_2.x(cursor, "guest_id");
            int guestNameColumn = s_2.x(cursor, "guest_name");
            int guestPicColumn = s_2.x(cursor, "guest_pic");
            GalleryItem galleryItem = null;
            // Only the first row is read, and any further rows are ignored. With no rows, null is
            // returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                // event_id, width, height and position are read as plain ints. Only guest_id is
                // checked for NULL among the integer columns.
                int eventId = cursor.getInt(eventIdColumn);
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                String thumbnail = cursor.isNull(thumbnailColumn) ? null : cursor.getString(thumbnailColumn);
                String caption = cursor.isNull(captionColumn) ? null : cursor.getString(captionColumn);
                int width = cursor.getInt(widthColumn);
                int height = cursor.getInt(heightColumn);
                String format = cursor.isNull(formatColumn) ? null : cursor.getString(formatColumn);
                int position = cursor.getInt(positionColumn);
                Integer guestId = cursor.isNull(guestIdColumn) ? null : Integer.valueOf(cursor.getInt(guestIdColumn));
                String guestName = cursor.isNull(guestNameColumn) ? null : cursor.getString(guestNameColumn);
                String guestPic = cursor.isNull(guestPicColumn) ? null : cursor.getString(guestPicColumn);
                // The argument order must match the GalleryItem constructor. Several adjacent
                // arguments are Strings and would still compile if swapped.
                galleryItem = new GalleryItem(id, eventId, url, thumbnail, caption, width, height, format, position, guestId, guestName, guestPic);
            }
            return galleryItem;
        }
        finally {
            cursor.close();
        }
    }
}
