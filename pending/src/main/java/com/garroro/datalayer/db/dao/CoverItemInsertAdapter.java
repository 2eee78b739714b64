package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CoverItem;

/**
 * Binds a CoverItem for the insert. A row that conflicts is replaced rather than making the insert
 * fail.
 */
public final class CoverItemInsertAdapter extends EntityInsertionAdapter {
   protected CoverItemInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      CoverItem item = (CoverItem)entity;
      // Indexes 1 to 13 follow the column list in createQuery. Changing the order on one side only
      // shifts every later value into the wrong column.
      statement.bindLong(1, (long)item.id);
      statement.bindLong(2, (long)item.eventId);
      // bindString rejects null, so each nullable string binds an explicit NULL instead.
      if (item.title1 == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, item.title1);
      }

      if (item.title2 == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, item.title2);
      }

      if (item.text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, item.text);
      }

      statement.bindLong(6, (long)item.sliderType);
      if (item.video == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, item.video);
      }

      // Booleans are stored as 1 for true and 0 for false.
      statement.bindLong(8, (long)(item.hasDate ? 1 : 0));
      statement.bindLong(9, (long)(item.hasRsvp ? 1 : 0));
      statement.bindLong(10, (long)(item.hasAddr ? 1 : 0));
      statement.bindLong(11, (long)(item.hasBg ? 1 : 0));
      if (item.colorBg == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, item.colorBg);
      }

      if (item.colorText == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, item.colorText);
      }

   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `cover_items` (`id`,`event_id`,`title1`,`title2`,`text`,`slider_type`,`video`,`has_date`,`has_rsvp`,`has_addr`,`has_bg`,`color_bg`,`color_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
