/*
 * Shared compiled delete on cover_media_items filtered by event_id; callers bind the event id at
 * index 1 before running it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMediaByEventStatement extends SharedSQLiteStatement {
   protected DeleteMediaByEventStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from cover_media_items where event_id=?";
   }
}
