/*
 * Binds a CoverMediaItem to the four placeholders of an INSERT OR REPLACE into cover_media_items,
 * in the order id, event_id, url, position.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CoverMediaItem;

public final class CoverMediaInsertAdapter extends EntityInsertionAdapter {
   protected CoverMediaInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      CoverMediaItem item = (CoverMediaItem)entity;
      statement.bindLong(1, (long)item.getId());
      statement.bindLong(2, (long)item.getEventId());
      // A null url is stored as SQL NULL.
      if (item.getUrl() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, item.getUrl());
      }

      // observeCover sorts by this position value, so it sets the item's place in that list.
      statement.bindLong(4, (long)item.getPosition());
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `cover_media_items` (`id`,`event_id`,`url`,`position`) VALUES (?,?,?,?)";
   }
}
