/*
 * Runs a prepared Story query on the owner's database and maps every result row, in cursor order,
 * into a list of Story objects. The cursor is closed in finally. The pooled RoomSQLiteQuery is
 * released only when this Callable is finalized, so call can run more than once.
 */
package com.garroro.datalayer.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import app.model.Story;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CoverSlidesQuery implements Callable {
   public final StoryDaoImpl owner;
   public final RoomSQLiteQuery query;

   public CoverSlidesQuery(StoryDaoImpl owner, RoomSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);

      Object result;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
         int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
         int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
         int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
         // Capacity is set to the row count, so 4 rows give capacity 4. A query with no rows
         // returns an empty list, never null.
         ArrayList stories = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row once.
         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            int eventId = cursor.getInt(eventIdIndex);
            int position = cursor.getInt(positionIndex);
            String title;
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

            // Constructor arguments follow the column lookups: id, eventId, position, title, text,
            // url, thumbnail.
            stories.add(new Story(id, eventId, position, title, text, url, thumbnail));
         }

         result = stories;
      } finally {
         cursor.close();
      }

      return result;
   }

   @Override
   public final void finalize() {
      // Returns the query to Room's pool; it must not be run after this.
      this.query.release();
   }
}
