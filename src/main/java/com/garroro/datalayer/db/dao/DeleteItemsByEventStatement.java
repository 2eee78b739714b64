/*
 * Shared compiled delete on cover_items filtered by event_id; callers bind the event id at index 1
 * before running it.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteItemsByEventStatement extends SharedSQLiteStatement {
   protected DeleteItemsByEventStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from cover_items where event_id=?";
   }
}
