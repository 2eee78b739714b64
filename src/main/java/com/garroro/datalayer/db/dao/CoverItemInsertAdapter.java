/*
 * Binds one CoverItem to the 13 placeholders of an INSERT OR REPLACE into cover_items;
 * EntityInsertionAdapter compiles createQuery's SQL and calls bind for each entity.
 */
package com.garroro.datalayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CoverItem;

public final class CoverItemInsertAdapter extends EntityInsertionAdapter {
   protected CoverItemInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      // Any entity that is not a CoverItem fails here with ClassCastException.
      CoverItem item = (CoverItem)entity;
      // Placeholder indexes must follow the column list in createQuery, from 1 for id to 13 for
      // color_text.
      statement.bindLong(1, (long)item.getId());
      statement.bindLong(2, (long)item.getEventId());
      // Each nullable string is bound as SQL NULL rather than as an empty string.
      if (item.getTitle1() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, item.getTitle1());
      }

      if (item.getTitle2() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, item.getTitle2());
      }

      if (item.getText() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, item.getText());
      }

      statement.bindLong(6, (long)item.getSliderType());
      if (item.getVideo() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, item.getVideo());
      }

      // Booleans are stored as integers: hasDate true binds 1, false binds 0. Index 10 fills
      // has_addr from getHasAddress.
      statement.bindLong(8, (long)(item.getHasDate() ? 1 : 0));
      statement.bindLong(9, (long)(item.getHasRSVP() ? 1 : 0));
      statement.bindLong(10, (long)(item.getHasAddress() ? 1 : 0));
      statement.bindLong(11, (long)(item.getHasBg() ? 1 : 0));
      if (item.getColorBg() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, item.getColorBg());
      }

      if (item.getColorText() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, item.getColorText());
      }

   }

   @Override
   public String createQuery() {
      // OR REPLACE deletes any row that conflicts on a unique key before inserting, so saving the
      // same item twice overwrites it instead of failing.
      return "INSERT OR REPLACE INTO `cover_items` (`id`,`event_id`,`title1`,`title2`,`text`,`slider_type`,`video`,`has_date`,`has_rsvp`,`has_addr`,`has_bg`,`color_bg`,`color_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
