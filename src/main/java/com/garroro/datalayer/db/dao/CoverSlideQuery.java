/*
 * Runs a prepared Story query on the owner's database and maps only the first result row, if any,
 * into a Story; further rows are ignored. The cursor is closed in finally. The pooled
 * RoomSQLiteQuery is released only when this Callable is finalized, so call can run more than
 * once, as an observable that reruns its query needs.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Story;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class CoverSlideQuery implements Callable {
   public final StoryDaoImpl owner;
   public final RoomSQLiteQuery query;

   public CoverSlideQuery(StoryDaoImpl owner, RoomSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      // No cancellation signal is passed, so the query runs to the end once started.
      Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);

      try {
         // Each lookup throws IllegalArgumentException if its column is missing from the result,
         // before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
         int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
         Story story;
         // An empty cursor yields null, so callers must handle a missing story.
         if (cursor.moveToFirst()) {
            int id = cursor.getInt(idIndex);
            int eventId = cursor.getInt(eventIdIndex);
            int position = cursor.getInt(positionIndex);
            String title;
            // Each text column is checked with isNull so that SQL NULL becomes a Java null.
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String text;
            if (cursor.isNull(textIndex)) {
               text = null;
            } else {
               text = cursor.getString(textIndex);
            }

            String url;
            if (cursor.isNull(urlIndex)) {
               url = null;
            } else {
               url = cursor.getString(urlIndex);
            }

            String thumbnail;
            if (cursor.isNull(thumbnailIndex)) {
               thumbnail = null;
            } else {
               thumbnail = cursor.getString(thumbnailIndex);
            }

            // Arguments follow the lookup order: id, eventId, position, title, text, url,
            // thumbnail.
            story = new Story(id, eventId, position, title, text, url, thumbnail);
         } else {
            story = null;
         }

         return story;
      } finally {
         cursor.close();
      }
   }

   @Override
   public final void finalize() {
      // Releasing here rather than at the end of call keeps the bound query valid for repeated
      // calls.
      this.query.release();
   }
}
