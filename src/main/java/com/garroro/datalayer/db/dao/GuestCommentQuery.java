/*
 * Runs a prepared query on the owner's db and maps the first row, if any, into a GuestBook entry;
 * an empty cursor returns null. The cursor is closed in finally. The pooled RoomSQLiteQuery is
 * released only when this Callable is finalized, so call can be repeated.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.GuestBook;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class GuestCommentQuery implements Callable {
   public final GuestBookDao_Impl owner;
   public final RoomSQLiteQuery query;

   public GuestCommentQuery(GuestBookDao_Impl owner, RoomSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.owner.db, this.query, false, null);

      Object result;
      try {
         // All nine columns must be in the result, or getColumnIndexOrThrow throws before any row
         // is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
         int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
         int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int guestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
         int guestNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_name");
         int guestPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guest_pic");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
         // Starts as null, so an empty result returns null without another branch.
         GuestBook entry = null;
         if (cursor.moveToFirst()) {
            int id = cursor.getInt(idIndex);
            int eventId = cursor.getInt(eventIdIndex);
            String text;
            if (cursor.isNull(textIndex)) {
               text = null;
            } else {
               text = cursor.getString(textIndex);
            }

            // time is read as a long with no null check.
            long time = cursor.getLong(timeIndex);
            String thumbnail = null;
            // guestId is boxed so that a NULL guest_id stays null instead of becoming a number.
            Integer guestId;
            if (cursor.isNull(guestIdIndex)) {
               guestId = null;
            } else {
               guestId = cursor.getInt(guestIdIndex);
            }

            String guestName;
            if (cursor.isNull(guestNameIndex)) {
               guestName = null;
            } else {
               guestName = cursor.getString(guestNameIndex);
            }

            String guestPic;
            if (cursor.isNull(guestPicIndex)) {
               guestPic = null;
            } else {
               guestPic = cursor.getString(guestPicIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            // thumbnail keeps its initial null unless the column holds a value, which gives the
            // same result as the isNull branches used for the other strings.
            if (!cursor.isNull(thumbnailIndex)) {
               thumbnail = cursor.getString(thumbnailIndex);
            }

            // Arguments follow the GuestBook constructor order: id, eventId, text, time, guestId,
            // guestName, guestPic, url, thumbnail.
            entry = new GuestBook(id, eventId, text, time, guestId, guestName, guestPic, url, thumbnail);
         }

         result = entry;
      } finally {
         cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }
}
