/*
 * Shared compiled statement that deletes every row of cover_items and takes no parameters;
 * CoverDaoImpl acquires and releases it around each use.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllItemsStatement extends SharedSQLiteStatement {
   protected DeleteAllItemsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "delete from cover_items";
   }
}
